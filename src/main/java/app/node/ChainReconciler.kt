/*
 * Reconciles the native wallet with the node. The invoke operator reads every wallet address,
 * fetches their history, removes txids the wallet already knows, and hands the rest to
 * recoverAndImport, publishing progress through chainProgress and recording whether all were
 * recovered in coverageComplete. fetchRawTransaction is the shared raw-transaction source for that
 * import and for outpoint reports. confirmTransactions separately marks unconfirmed wallet rows as
 * confirmed from node data. hexToBytes decodes hex for all of these paths.
 */
package app.node

import android.content.Context
import android.util.Log
import app.asset.ListPair
import app.deferred.ProvenanceWalkTask
import app.selnobex.asset.TxClient
import app.support.Bip39Seed
import app.support.recoverAndImport
import io.calmetia.core.bridge.NativeBridge
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class ChainReconciler(
    private val nodeClient: DgbNodeClient,
    private val registrar: TxClient?,
    private val context: Context?,
) {

    /** Whether the last address-history pass recovered every transaction it found. */
    @Volatile
    var coverageComplete: Boolean = false
        private set

    /**
     * Starts at IDLE; invoke sets it to 0.2 before the history fetch, and recoverAndImport's
     * progress callback overwrites it afterwards.
     */
    private val _chainProgress = MutableStateFlow(ScanProgress.IDLE)
    val chainProgress: StateFlow<ScanProgress> = _chainProgress.asStateFlow()

    private val utxoDecryptor by lazy(ProvenanceWalkTask(this, 25))

    /**
     * Keys take the form "txid|vout" with the txid lowercased, for example "ab..|1". Each native
     * call is wrapped so that a failure becomes a null classification, a null unlisted total or a
     * balance of 0, rather than an exception.
     */
    suspend fun assessOutpoints(outpoints: ArrayList<Outpoint>): Any? {
        val keys = outpoints.map { "${it.txid.lowercase(Locale.ROOT)}|${it.vout}" }.toTypedArray()
        val classes = runCatching { NativeBridge.classifyOutpoints(keys) }.getOrNull()
        val unlisted =
            runCatching {
                val totals = NativeBridge.spendableNotListed(keys)
                // Both totals must exist and be non-negative. The first is clamped to Int range,
                // so 3000000000 becomes 2147483647.
                if (totals != null && totals.size >= 2 && totals[0] >= 0L && totals[1] >= 0L) {
                    UnlistedSpendable(totals[0].coerceAtMost(Int.MAX_VALUE.toLong()).toInt(), totals[1])
                } else {
                    null
                }
            }.getOrNull()
        val balance = runCatching { NativeBridge.getBalance() }.getOrDefault(0L)
        return Bip39Seed.buildOutpointReport(
            outpoints,
            classes,
            { txid: String -> fetchRawTransaction(txid) },
            unlisted,
            balance,
        )
    }

    /**
     * Tries each source in turn and returns the first payload whose computed txid matches,
     * otherwise the last payload that was fetched.
     */
    suspend fun fetchRawTransaction(txid: String): ByteArray? {
        var fallback: ByteArray? = null
        // The order is the node's transaction lookup (its hex decoded), then the client invoked
        // directly with the txid, then the registrar, which yields null when absent.
        val sources =
            listOf<suspend () -> ByteArray?>(
                { nodeClient.fetchTransaction(txid, 0L)?.hex?.let { hexToBytes(it) } },
                { nodeClient(txid) },
                { registrar?.getRawTransaction(txid) },
            )
        for (source in sources) {
            // A source that throws or returns null is skipped. The id check lowercases both sides,
            // so a match does not depend on letter case. If no source matched, the last payload
            // fetched is returned, or null if none was fetched.
            val raw = runCatching { source() }.getOrNull() ?: continue
            val rawId = runCatching { NativeBridge.rawTransactionId(raw) }.getOrNull()?.lowercase(Locale.ROOT)
            if (rawId == txid.lowercase(Locale.ROOT)) return raw
            fallback = raw
        }
        return fallback
    }

    /**
     * The walk's parser (FunctionAdapter's selector 12, moved here): the spent outpoints and output scripts of
     * [txHex], a raw transaction.
     */
    fun parseWalkTx(txHex: ByteArray): ListPair? {
        val txIns = NativeBridge.getRawTransactionInputs(txHex) ?: return null
        val txOuts = NativeBridge.getRawTransactionOutputs(txHex) ?: return null
        val inputs = ArrayList<Pair<String, Int>>(txIns.size)
        for (input in txIns) {
            // Each input row must split into a 64-character txid and a numeric second field. The
            // txid is lowercased, and a second field above Int.MAX_VALUE is stored as -1. Any
            // malformed row rejects the whole transaction.
            val parts = input.split("|", limit = 2)
            val txId = parts.getOrNull(1)?.toLongOrNull() ?: return null
            if (parts[0].length != 64) return null
            inputs.add(parts[0].lowercase() to if (txId > Int.MAX_VALUE) -1 else txId.toInt())
        }
        val outputs = ArrayList<ByteArray>(txOuts.size)
        for (output in txOuts) {
            // The script is the third "|" field. An empty field becomes an empty script; a field
            // that is missing or is bad hex rejects the transaction.
            val token = output.split("|", limit = 3).getOrNull(2) ?: return null
            val script = if (token.isEmpty()) {
                ByteArray(0)
            } else {
                runCatching {
                    ChainReconciler.hexToBytes(token)
                }.getOrNull() ?: return null
            }
            outputs.add(script)
        }
        return ListPair(inputs, outputs)
    }

    suspend operator fun invoke(): Int {
        // Reset first so that every early return leaves the pass marked as incomplete.
        coverageComplete = false
        val addresses = Bip39Seed.parseAddresses(NativeBridge.dumpAllAddresses().trim().lines())
        if (addresses.isEmpty()) return 0

        val knownTxids =
            try {
                NativeBridge.getAllTransactionHashes()
            } catch (t: Throwable) {
                Log.w("ChainReconciliation", "getAllTransactionHashes threw", t)
                null
            }
        val detailsRaw = NativeBridge.getTransactionDetails()
        if (knownTxids == null && detailsRaw.isNotBlank()) {
            Log.w(
                "ChainReconciliation",
                "getAllTransactionHashes unavailable — falling back to the 100-CAPPED known set. " +
                    "On a wallet with >100 transactions the older confirmed txids will ride into " +
                    "the import plan as duplicates and sink the coverage proof, so an abandoned " +
                    "CF band can never be marked recovered (banner nags, Synced withheld) until " +
                    "this recovers.",
            )
        }
        // Blank or null hashes are dropped. The pending set adds the first "|" field of each
        // transaction-details row, so txids in either source count as already seen.
        val knownSet: Set<String> =
            (knownTxids ?: emptyArray()).mapNotNull { it?.trim()?.takeIf(String::isNotBlank) }.toSet()
        val pendingSet: Set<String> =
            detailsRaw
                .trim()
                .lines()
                .mapNotNull { line -> line.split('|').getOrNull(0)?.trim()?.takeIf(String::isNotBlank) }
                .toSet()
        val alreadySeen = knownSet + pendingSet

        _chainProgress.value = ScanProgress("Reading address history…", 0.2f)
        // The fetch blocks on network calls, so it runs on the IO dispatcher. A null result aborts
        // the pass with 0 imported.
        val perAddress =
            withContext(Dispatchers.IO) { AddressHistoryFetcher(addresses, nodeClient).fetch() } ?: return 0

        // Seen txids are removed, and repeats are merged while keeping the highest height. For
        // example, the same txid reported at heights 0 and 120 becomes one entry at 120.
        val newTxids =
            listOf(perAddress)
                .asSequence()
                .flatten()
                .filter { it.txid !in alreadySeen }
                .groupBy { it.txid }
                .mapNotNull { (txid, refs) ->
                    val bestHeight = refs.maxOf { it.height }
                    AddressTx(txid = txid, height = bestHeight)
                }

        val imported =
            recoverAndImport(
                newTxids.toList(),
                fetchRaw = { txid: String -> fetchRawTransaction(txid) },
                progress = { update: ScanProgress -> _chainProgress.value = update },
                decodeTx = { hex: String -> hexToBytes(hex) },
                adoptSelections = { utxoDecryptor },
                backfillTimes = {},
            )
        // Set only when recoverAndImport reports zero unrecovered transactions.
        coverageComplete = imported.unrecovered == 0
        if (!coverageComplete) {
            Log.w(
                "ChainReconciliation",
                "address-history pass did NOT cover the owned set " +
                    "(${imported.unrecovered}/${newTxids.size} tx unrecovered) — an abandoned CF " +
                    "band must stay surfaced",
            )
        }
        return imported.imported
    }

    /**
     * Txids are checked one at a time against the node. A txid the node cannot place is skipped,
     * and only confirmations the native side accepts are counted.
     */
    suspend fun confirmTransactions(): Int {
        var flipped = 0
        val raw = NativeBridge.getTransactionDetails().trim()

        // Rows whose fourth field is Int.MAX_VALUE are still unconfirmed.
        val unconfirmed =
            raw
                .lines()
                .mapNotNull { line ->
                    val fields = line.split('|')
                    // Rows whose fourth field is missing or not numeric are ignored, as are
                    // already-confirmed rows.
                    val conf = fields.getOrNull(3)?.toLongOrNull() ?: return@mapNotNull null
                    if (conf != Int.MAX_VALUE.toLong()) return@mapNotNull null
                    fields.getOrNull(0)?.takeIf { !it.isBlank() }
                }

        for (txid in unconfirmed) {
            val conf = withContext(Dispatchers.IO) { nodeClient.fetchConfirmedBlock(txid) } ?: continue
            if (NativeBridge.confirmTransaction(txid, conf.height, conf.time)) {
                flipped++
            }
        }
        return flipped
    }

    suspend fun liveHeight() {
        // Without a registrar this does nothing, and a failure of the call is swallowed.
        val registrar = registrar ?: return
        runCatching { registrar.setConfirmationThreshold(false) }
    }

    companion object {
        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            val clean = hex.trim().removePrefix("0x")
            if (clean.length % 2 != 0) {
                throw IllegalArgumentException("hex string must have even length")
            }
            val out = ByteArray(clean.length / 2)
            for (i in out.indices) {
                val offset = i * 2
                val high = Character.digit(clean[offset], 16)
                val low = Character.digit(clean[offset + 1], 16)
                if (high < 0 || low < 0) {
                    throw IllegalArgumentException("invalid hex char at $i")
                }
                out[i] = (low or (high shl 4)).toByte()
            }
            return out
        }
    }
}
