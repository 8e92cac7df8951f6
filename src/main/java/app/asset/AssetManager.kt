package app.asset

import android.util.Log
import app.callbacks.CallbackSet
import app.selnobex.asset.ApiClient
import app.selnobex.asset.AssetSource
import app.evaluation.ClipContentBuilder
import app.indexer.AssetIndexer
import asset.metadata.AssetMetadataService
import wallet.db.dao.AssetMetadataDao
import wallet.db.dao.TransactionDao
import wallet.db.dao.UtxoDaoContract
import app.wallet2.SyncHooks
import app.wallet2.TransactionCache
import app.wallet2.WalletStore
import io.calmetia.core.bridge.NativeBridge
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

/**
 * Tracks DigiAsset UTXOs: decodes OP_RETURN metadata outputs, parses transaction inputs and prunes
 * asset rows whose script the wallet does not own.
 */
class AssetManager(
    val utxoDao: UtxoDaoContract,
    val assetStore: TransactionDao,
    val balanceDao: AssetMetadataDao,
    val assetFetcher: AssetMetadataService,
    val assetSource: AssetSource,
    val listener: WalletStore,
    val balanceCache: TransactionCache,
    val dispatcher: HopChecker,
    val prefs: ClipContentBuilder,
    bridge: ApiClient,
) {
    @Volatile
    var lastRefreshMillis: Long = 0L

    var currentTip: String? = null

    val decoder = ClipContentBuilder(25, 0.toByte())

    val outpointRegistrar: Function2<*, *, *> = CallbackSet(24)

    val deleteAction: Function3<*, *, *, *>? = null

    val ioDispatcher: Function1<*, *>? = null

    val bridge: AssetIndexer = bridge

    val computeDispatcher: Function1<*, *>? = null

    init {
        // This runs before the properties declared below it are initialized, so the hook must not
        // read them during construction.
        SyncHooks.assetSync = AssetSyncHook(this, null)
    }

    val startingScripts = lazy(ServiceFactory(this, 0))

    val lazyRules = lazy(ServiceFactory(this, 1))

    @Volatile
    var excludedScripts: Set<String> = emptySet()

    val inFlight: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    val noAssetTxids = HashSet<String>()

    val clock: Mutex = Mutex()

    val cache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * Parses raw output lines: keeps the first OP_RETURN script and the index of the first other output.
     * Null when any line is malformed or no OP_RETURN output decodes as asset metadata.
     */
    fun parseAssetOutputs(outputs: Array<String?>?, onResolve: () -> Unit): UtxoRecord? {
        if (outputs == null || outputs.isEmpty()) return null
        var dataScript: ByteArray? = null
        var firstPaymentIndex: Int? = null
        for (line in outputs) {
            // A single null or malformed line discards the whole result instead of skipping that
            // output.
            if (line == null) return null
            // limit = 3 keeps any further '|' characters inside the script field.
            val parts = line.split("|", limit = 3)
            val indexText = parts.getOrNull(0) ?: return null
            val index = indexText.toIntOrNull()?.takeIf { it >= 0 } ?: return null
            val scriptHex = parts.getOrNull(2) ?: return null
            val script = hexToBytes(scriptHex) ?: return null
            // Scripts starting with 0x6a (OP_RETURN) carry data; any other script, including an
            // empty one, counts as a payment output.
            if (script.isEmpty() || script[0] != 0x6a.toByte()) {
                // This keeps the index written in the line, not the line's position in the array.
                if (firstPaymentIndex == null) firstPaymentIndex = index
            } else if (dataScript == null) {
                dataScript = script
            }
        }
        val script = dataScript ?: return null
        val header = decoder.decode(script) ?: return null
        return UtxoRecord(header, firstPaymentIndex, outputs.size, { onResolve() })
    }

    /** True if the first OP_RETURN script among [outputs] decodes as DigiAsset metadata; null when there are no outputs. */
    fun hasAssetMarker(outputs: Array<String>?): Boolean? {
        if (outputs == null || outputs.isEmpty()) return null
        val script = outputs.asSequence()
            .mapNotNull { line -> line.split("|", limit = 3).getOrNull(2)?.let { hexToBytes(it) } }
            .firstOrNull { it.isNotEmpty() && it[0] == 0x6a.toByte() }
            ?: return false
        return decoder.decode(script) != null
    }

    /** Same check as [hasAssetMarker], over the outputs the native bridge reports for [txHash]. */
    fun txHasAssetMarker(txHash: String): Boolean? {
        // A bridge exception is reported as null, the same as a transaction with no outputs.
        val outputs = runCatching { NativeBridge.getTransactionOutputsForHash(txHash) }.getOrNull()
        if (outputs == null || outputs.isEmpty()) return null
        val script = outputs.asSequence()
            .mapNotNull { line -> line.split("|", limit = 3).getOrNull(2)?.let { hexToBytes(it) } }
            .firstOrNull { it.isNotEmpty() && it[0] == 0x6a.toByte() }
            ?: return false
        return decoder.decode(script) != null
    }

    /** Script hex of the wallet's first change address, or an empty set when it cannot be derived. */
    fun changeAddressScripts(): Set<String> {
        val address = runCatching { NativeBridge.getChangeAddress(0, 0) }.getOrNull()
        if (address == null || address.isBlank()) return emptySet()
        val script = runCatching { NativeBridge.addressToScriptPubKey(address) }.getOrNull() ?: return emptySet()
        return setOf(script.joinToString("") { "%02x".format(it) }.lowercase(Locale.ROOT))
    }

    /** Deletes asset rows whose script is not in [ownedScripts]; an empty owned set skips the prune. */
    suspend fun pruneUnowned(
        ownedScripts: Set<String>,
        nativeSpentState: suspend (String, Int) -> Int,
    ): LegacyHealResult {
        val owned = ownedScripts.map { it.lowercase(Locale.ROOT) }.toSet()
        // An empty owned set would mark every row unowned and delete all asset rows, so it aborts
        // instead.
        if (owned.isEmpty()) {
            Log.i("AssetManager", "pruneUnowned: owned-script set empty \u2014 skipping (safety)")
            return LegacyHealResult(0, emptyList())
        }
        val candidates = ArrayList<String>()
        val dryRun = false
        var deleted = 0
        for (entity in utxoDao.getAssetUtxos()) {
            val script = toHex(entity.scriptPubKey).lowercase(Locale.ROOT)
            // Both sides are lowercased, so a case difference in hex never makes an owned row look
            // unowned.
            val isOwned = script.length > 0 && owned.contains(script)
            // The native spent state is only logged; it does not affect whether a row is deleted.
            val spentState = nativeSpentState(entity.txid, entity.vout)
            Log.i(
                "AssetManager",
                "assetRow ${entity.txid}:${entity.vout} asset=${entity.assetId} qty=${entity.assetQuantity}" +
                    " spent=${entity.spent} owned=$isOwned nativeSpentState=$spentState",
            )
            // Rows with an empty script are never deleted, since their ownership cannot be judged.
            if (!isOwned && script.length != 0) {
                candidates.add("${entity.txid}:${entity.vout} qty=${entity.assetQuantity} asset=${entity.assetId}")
                Log.i(
                    "AssetManager",
                    "pruneUnowned ${if (dryRun) "DRYRUN candidate" else "DELETE"}: ${entity.txid}:${entity.vout}" +
                        " qty=${entity.assetQuantity} asset=${entity.assetId}",
                )
                if (!dryRun) {
                    // deleteUtxo's return value is summed, so deleted counts the rows actually
                    // removed, which may be fewer than the candidates.
                    deleted += utxoDao.deleteUtxo(entity.txid, entity.vout)
                }
            }
        }
        Log.i("AssetManager", "pruneUnowned: ${candidates.size} candidates, deleted=$deleted, dryRun=$dryRun")
        return LegacyHealResult(deleted, candidates)
    }

    /** Prunes unowned asset rows; without [dryRun] an empty owned-script set is passed. */
    suspend fun pruneUnownedAssets(dryRun: Boolean) =
        pruneUnownedScripts(
            if (dryRun) ownedScriptSet() else emptySet(),
            { txid: String, vout: Int -> nativeSpentState(txid, vout) },
            dryRun,
        )

    companion object {
        /** Lowercase hex of [bytes]. */
        fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

        /**
         * Parses a serialized transaction's first input: the prevout hash (32 bytes, reversed into display
         * order) and its `vout`. Null on a malformed or short transaction.
         */
        fun parseTxInput(raw: ByteArray): FirstInput? {
            // Smallest transaction with one input: 4-byte version + 1-byte input count + 36-byte
            // prevout (32-byte hash + 4-byte index) = 41.
            if (raw.size < 41) return null
            // Skip the version, and the segwit marker and flag when present.
            val pos = if (raw.size > 5 && raw[4] == 0.toByte() && raw[5] == 1.toByte()) 6 else 4
            val count: VarInt? = if (pos < raw.size) {
                val first = raw[pos].toInt() and 0xFF
                when {
                    first < 0xFD -> VarInt(pos + 1, first.toLong())
                    first == 0xFD -> if (pos + 3 <= raw.size) {
                        VarInt(pos + 3, ((raw[pos + 1].toInt() and 0xFF) or ((raw[pos + 2].toInt() and 0xFF) shl 8)).toLong())
                    } else {
                        null
                    }
                    first == 0xFE -> if (pos + 5 <= raw.size) {
                        VarInt(
                            pos + 5,
                            (raw[pos + 1].toLong() and 0xFF) or ((raw[pos + 2].toLong() and 0xFF) shl 8) or
                                ((raw[pos + 3].toLong() and 0xFF) shl 16) or ((raw[pos + 4].toLong() and 0xFF) shl 24),
                        )
                    } else {
                        null
                    }
                    else -> null
                }
            } else {
                null
            }
            if (count == null) return null
            // A zero input count means there is no first input to return.
            if (count.value < 1L) return null
            val start = count.offset
            if (start + 36 > raw.size) return null
            val hashBytes = raw.sliceArray(start until start + 32)
            // The output index is stored as 4 little-endian bytes, e.g. 01 00 00 00 gives 1.
            val vout = (raw[start + 32].toInt() and 0xFF) or ((raw[start + 33].toInt() and 0xFF) shl 8) or
                ((raw[start + 34].toInt() and 0xFF) shl 16) or ((raw[start + 35].toInt() and 0xFF) shl 24)
            // The hash is stored in little-endian order, so it is written from byte 31 down to
            // byte 0 to give the usual display form.
            val hash = buildString(64) { for (i in 31 downTo 0) append("%02x".format(hashBytes[i].toInt() and 0xFF)) }
            return FirstInput(hash, vout)
        }

        /** Hex → bytes, or null on odd length or invalid hex. */
        fun hexToBytes(hex: String): ByteArray? {
            // Each byte takes two hex characters, so an odd length cannot be split.
            if (hex.length % 2 != 0) return null
            return try {
                ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            } catch (e: Exception) {
                null
            }
        }

        /** Last-output diagnostic: when a batch is held, say so and name the inputs whose provenance is unknown. Observability only. */
        fun logHeldOutputs(proven: Int, uid: String, nonWatched: ArrayList<String>) {
            if (nonWatched.isEmpty()) return
            // Logging failures are swallowed so this diagnostic never throws to its caller.
            runCatching {
                Log.i(
                    "AssetManager",
                    "held ${uid.take(12)}:$proven (last output): what its inputs carried is not known \u2014 " +
                        nonWatched.joinToString { it },
                )
            }
        }

        /** Splits an output line on `|` into its index (first field) and lowercased script hex (third field). */
        fun parseOutputLine(line: String?): IndexedHash {
            val parts = line?.split("|", limit = 3)
            val index = parts?.getOrNull(0)?.toIntOrNull()
            val script = parts?.getOrNull(2)
            if (index == null || index < 0 || script == null) {
                // Unlike the other parsers, a malformed line throws here instead of returning
                // null.
                throw IllegalStateException("an output line could not be parsed")
            }
            return IndexedHash(index, script.lowercase(Locale.ROOT))
        }
    }
}
