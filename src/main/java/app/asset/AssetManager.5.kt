package app.asset

import android.util.Log
import app.wallet2.TransactionCache
import wallet.db.dao.AssetMetadataDao
import wallet.db.dao.AssetMetadataDaoImpl
import wallet.db.dao.AssetQueries
import wallet.db.dao.UtxoDao
import wallet.db.dao.UtxoDaoContract
import app.evaluation.ClipContentBuilder
import app.input.Checks
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.AssetMetadataEntity
import io.calmetia.core.db.entity.UtxoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import asset.metadata.AssetMetadataService
import app.selnobex.asset.AssetSource
import remote.RemoteApiClient
import app.selnobex.asset.TxOutLookup
import app.selnobex.asset.ApiClient
import app.wallet.asset.SearchResult
import status.UtxoStatus
import app.util.AppUtils
import java.util.Locale

class AssetManager(
    val apiClient: ApiClient?,
    val decoder: ClipContentBuilder,
    val dispatcher: TxStore,
    private val utxoDao: UtxoDaoContract,
    private val assetSource: AssetSource,
    private val assetFetcher: AssetMetadataService,
    private val balanceDao: AssetMetadataDao,
    private val balanceCache: TransactionCache,
        private val prefs: ClipContentBuilder,
    private val ioDispatcher: Function1<*, *>,
    private val computeDispatcher: Function1<*, *>
) {

    suspend fun countMatchingOutputs(txid: String, scripts: Set<String>, outputs: List<String>): Int {
        // Both sides are lowercased with Locale.ROOT so hex matching ignores case and the device
        // locale.
        val wanted = scripts.map({ script -> script.lowercase(Locale.ROOT) }).toSet()
        var count = 0
        for (line in outputs) {
            val parts = line.split("|")
            // Lines with fewer than three '|' fields, a non-numeric index or an empty script are
            // skipped.
            if (parts.size < 3) continue
            val index = parts[0].toIntOrNull()
            if (index != null) {
                val script = parts[2]
                if (script.isEmpty()) continue
                if (wanted.contains(script.lowercase(Locale.ROOT))) {
                    // count adds whatever updateOutput returns for each matching output.
                    count += (utxoDao as UtxoDao).updateOutput(txid, index)
                }
            }
        }
        return count
    }

    suspend fun resolveIssuance(
        txid: String,
        fetchTx: RefAdapter,
        extractOpReturn: (ByteArray) -> ByteArray?,
        deriveAssetId: (String, Int, Int, Int) -> String?
    ): Any? {
        // A missing transaction returns StepStop, while a missing or unparsable OP_RETURN returns
        // PendingApproval.
        val txBytes = fetchTx.invoke(txid) as ByteArray? ?: return StepStop
        val script = extractOpReturn(txBytes) ?: return PendingApproval
        val payload = decoder.parse(script) ?: return PendingApproval
        var result: Any? = PendingApproval
        when (payload.operation.ordinal) {
            0 -> {
                val locked = payload.locked
                if (!locked) {
                    Log.d("AssetManager", "M3 hop: unlocked issuance at $txid — M1.2b gap")
                    return PendingApproval
                }
                val input = parseTxInput(txBytes) ?: return PendingApproval
                var policyCode = when (payload.policy.ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                // runCatching turns a thrown exception from deriveAssetId into PendingApproval,
                // the same as a null id.
                val assetId = runCatching {
                    deriveAssetId(input.txid, input.vout, policyCode, payload.decimals)
                }.getOrNull() ?: return PendingApproval
                // A missing amount is recorded as 0.
                val amount = payload.amount?.toLong() ?: 0L
                val found = TxResult(assetId, amount, payload.decimals, payload.metadata, payload.version, locked)
                result = ProvenanceFound(found)
            }
            1 -> {
                val input = parseTxInput(txBytes) ?: return PendingApproval
                // Ordinal 1 resolves nothing here and hands back the spent input's txid as the
                // next lookup.
                result = NextStep(input.txid)
            }
            // Ordinal 2 leaves result at PendingApproval.
            2 -> {
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return result
    }

    /**
     * Any failure in the native dump yields an empty set; blank lines and addresses without a
     * script are dropped.
     */
    fun getAllAddresses(): Set<String> =
        runCatching {
            NativeBridge.dumpAllAddresses()
                .lineSequence()
                .map({ it.trim() })
                .filter({ it.isNotEmpty() })
                .mapNotNull({ addressToScriptHex(it) })
                .toSet()
        }.getOrDefault(emptySet())

    suspend fun getUnspentList(): Set<Any?> =
        (AppUtils.executeWithConnection(
            (utxoDao as UtxoDao).db,
            io.ixvilix.kmp.process.a_2(12),
            true,
            false
        ) as Iterable<Any?>).toSet()

    suspend fun lookupRecord(txid: String, index: Int): SearchResult =
        apiClient?.let { client ->
            withContext(Dispatchers.IO, TxOutLookup(client as RemoteApiClient, txid, index)) as SearchResult?
        }
            ?: SearchResult.Empty

    suspend fun buildAssetInfo(txid: String, invert: Boolean, scripts: Set<String>?): AssetTxAmount? {
        val outputs = NativeBridge.getTransactionOutputsForHash(txid)
        var sum: Long? = null
        if (outputs != null && outputs.isNotEmpty()) {
            val parsed = ArrayList<ParsedOut>()
            for (line in outputs) {
                // With limit 3, any further '|' stays inside the script field instead of splitting
                // it.
                val parts = line.split("|", limit = 3)
                var out: ParsedOut? = null
                if (parts.size >= 3) {
                    val index = parts[0].toIntOrNull()
                    if (index != null) {
                        val bytes = hexToBytes(parts[2])
                        if (bytes != null) {
                            out = ParsedOut(index, bytes)
                        }
                    }
                }
                if (out != null) {
                    parsed.add(out)
                }
            }
            // 106 is OP_RETURN; the first such output carries the asset payload
            val opReturn = parsed.firstOrNull({
                it.script.isNotEmpty() && it.script[0] == 106.toByte()
            })
            if (opReturn != null) {
                val payload = decoder.parse(opReturn.script)
                if (payload != null) {
                    // The index of the first non-OP_RETURN output is passed on to amountForOutput;
                    // it is null when every output is OP_RETURN.
                    val firstRegular =
                        parsed.firstOrNull({
                            !(it.script.isNotEmpty() && it.script[0] == 106.toByte())
                        })
                    val firstIndex = firstRegular?.index
                    // A null scripts argument falls back to every wallet address; an empty set
                    // matches nothing unless invert is set.
                    val owned = scripts ?: getAllAddresses()
                    var total = 0L
                    for (output in parsed) {
                        if (output.script.isEmpty() || output.script[0] != 106.toByte()) {
                            // Scripts are compared as lowercase hex of their bytes, so owned
                            // entries only match in that same lowercase hex form.
                            var matches =
                                if (owned.isNotEmpty() && owned.contains(
                                        output.script.joinToString("") { "%02x".format(it) }
                                    )
                                ) 1 else 0
                            // With invert set, the match flips and only outputs whose script is
                            // not in owned are summed. An empty owned set then counts every
                            // non-OP_RETURN output.
                            if (invert) {
                                matches = if (matches == 0) 1 else 0
                            }
                            if (matches != 0) {
                                total += Checks.amountForOutput(payload, output.index, firstIndex)
                            }
                        }
                    }
                    // A total of zero leaves sum null, so the method returns null, as it also does
                    // with no outputs, no OP_RETURN or an undecodable payload.
                    if (total > 0L) sum = total
                }
            }
        }
        val amount = sum ?: return null
        val assetId = AppUtils.executeWithConnection(
            (utxoDao as UtxoDao).db,
            AssetQueries(txid, 10),
            true,
            false
        ) as String?
        val entity: AssetMetadataEntity? = if (assetId == null) null else (balanceDao as AssetMetadataDaoImpl).queryAssetMetadata(assetId)
        // A blank name becomes null, a blank or missing symbol falls back to the name, and
        // decimals default to 0 without metadata.
        var name = entity?.name?.takeUnless { it.isBlank() }
        val decimals = entity?.decimals ?: 0
        val symbol = entity?.symbol?.takeUnless { it.isBlank() } ?: name
        return AssetTxAmount(symbol, name, decimals, amount)
    }

    suspend fun fetchTransaction(txid: String): Any? = (findRule(txid) as Pair<*, *>).second

    suspend fun lookupStatus(assetId: String): UtxoStatus {
        val dao = utxoDao as UtxoDao
        val entities = AppUtils.executeWithConnection(dao.db, AssetQueries(assetId, 9), true, false) as List<UtxoEntity>
        val entity = entities.firstOrNull() ?: return UtxoStatus.UNKNOWN
        val txid = entity.txid
        val pair = findRule(txid) as Pair<*, *>
        val result = pair.first as TxResult?
        val status = pair.second as UtxoStatus
        // Only the first UTXO row is used, and its status is returned only when the resolved asset
        // id equals the requested one; otherwise UNKNOWN.
        return if (result?.assetId != assetId) UtxoStatus.UNKNOWN else status
    }
}
