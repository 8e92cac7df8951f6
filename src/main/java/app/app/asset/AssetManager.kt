package app.asset

import android.util.Log
import app.evaluation.ClipContentBuilder
import wallet.db.dao.AssetMetadataDao
import wallet.db.dao.TransactionDao
import wallet.db.dao.UtxoDaoContract
import inputs.sumInputAmounts
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.AssetMetadataEntity
import java.util.concurrent.ConcurrentHashMap
import lookup.OutpointCache
import asset.metadata.AssetMetadataService
import model.AssetTxType
import app.selnobex.asset.AssetSource
import transfer.isAssetOutput
import transfer.outputAmount
import transfer.remainderAmount
import wallet.AssetListener
import app.wallet2.TransactionCache

class AssetManager(private val utxoDao: UtxoDaoContract, private val assetStore: TransactionDao,
    private val balanceDao: AssetMetadataDao, private val assetFetcher: AssetMetadataService,
    private val decoder: ClipContentBuilder, private val assetSource: AssetSource,
    private val listener: AssetListener, private val balanceCache: TransactionCache?,
    private val dispatcher: TxStore,
    private val outpointRegistrar: (String, Int) -> Boolean,
    private val ioDispatcher: (String) -> Boolean,
    private val computeDispatcher: (String) -> Boolean,
) {

@Volatile
private var lastRefreshMillis: Long = 0L

private var currentTip: String? = null

/** Transactions whose issuance record has already been looked up. */
private val walkedTxHashes: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

suspend fun processAssetTransaction(
    txHashHex: String,
    ownedAddresses: Set<String>?,
    notifyNew: Boolean,
    refreshCache: Boolean,
): ProcessedAssetTx? {
    val outputLines = NativeBridge.getTransactionOutputsForHash(txHashHex)
    if (outputLines.isNullOrEmpty()) return null
    // Each line is "index|amount|scriptHex".
    val outputs = outputLines.mapNotNull { line ->
        val parts = line.split("|", limit = 3)
        if (parts.size < 3) return@mapNotNull null
        val index = parts[0].toIntOrNull() ?: return@mapNotNull null
        val amount = parts[1].toLongOrNull() ?: return@mapNotNull null
        val script = hexToBytes(parts[2]) ?: return@mapNotNull null
        OutputEntry(index, amount, script)
    }
    if (outputs.isEmpty()) return null
    // 106 (0x6a) is OP_RETURN: the output carrying the asset header.
    val markerOutput = outputs.firstOrNull { it.script.isNotEmpty() && it.script[0] == 106.toByte() }
        ?: return null
    val header = decoder.decodeHeader(markerOutput.script) ?: return null

    // A locked issuance's asset id is derived from the first input's outpoint.
    val assetId = (if (header.type == AssetTxType.ISSUANCE && header.locked) {
        val firstInput = NativeBridge.getTransactionInputsForHash(txHashHex)
            ?.firstOrNull()
            ?.split("|", limit = 2)
        if (firstInput != null && firstInput.size == 2) {
            val prevHash = firstInput[0]
            // A non-numeric index becomes -1 and is rejected by the next check.
            val prevIndex = firstInput[1].toIntOrNull() ?: -1
            if (prevIndex >= 0) {
                // An ordinal above 2 throws here, outside the runCatching below, so it propagates
                // out of processAssetTransaction.
                val aggregationCode = when (header.aggregation.ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                runCatching {
                    NativeBridge.deriveIssuanceAssetId(prevHash, prevIndex, true, aggregationCode, header.divisibility)
                }.getOrNull()
            } else {
                null
            }
        } else {
            null
        }
    } else {
        // Any failure to derive the id falls back to a per-transaction placeholder id.
        null
    }) ?: "unresolved:$txHashHex"

    val firstRegularIndex = outputs.firstOrNull { it.script.isEmpty() || it.script[0] != 106.toByte() }?.index
    val inputCache = OutpointCache(3)
    // Each input line is "prevTxHash|prevIndex".
    val inputs = (NativeBridge.getTransactionInputsForHash(txHashHex) ?: emptyArray()).mapNotNull { line ->
        val parts = line.split("|", limit = 2)
        val index = parts.getOrNull(1)?.toIntOrNull() ?: return@mapNotNull null
        // Only 64-character hashes with a non-negative index are kept.
        if (parts[0].length == 64 && index >= 0) parts[0] to index else null
    }
    val inputTotal = sumInputAmounts(
        inputs,
        { hash -> NativeBridge.getTransactionOutputsForHash(hash) },
        { hash -> findIssuance(hash) },
        { hash -> NativeBridge.getTransactionInputsForHash(hash) },
        inputCache,
    ) ?: estimateInputTotal(header, txHashHex)

    // This counts raw lines, including any dropped while parsing, so the last-index check below
    // uses the native output count.
    val outputCount = outputLines.size
    val addresses = ownedAddresses ?: getAllAddresses()
    val assetOutputs = outputs.filter {
        (it.script.isEmpty() || it.script[0] != 106.toByte()) &&
            (addresses.isEmpty() || addresses.contains(scriptToAddress(it.script)))
    }
    val assetIndexes = assetOutputs.map { it.index }
    val onRegistered = { vout: Int -> inputCache.record(txHashHex, vout) }
    for (vout in assetIndexes) {
        if (isAssetOutput(header, vout, firstRegularIndex, inputTotal, outputCount)) {
            // A throwing registrar is logged and counted as not registered, so one bad outpoint
            // does not stop the loop.
            val registered = runCatching { outpointRegistrar(txHashHex, vout) }
                .onFailure { Log.d("AssetManager", "registerAssetOutpoint threw", it) }
                .getOrDefault(false)
            if (registered) {
                onRegistered(vout)
            }
        }
    }

    var stored = false
    for (output in assetOutputs) {
        var amount = outputAmount(header, output.index, firstRegularIndex)
        // The last output also receives what is left over from the inputs.
        if (output.index == outputCount - 1) {
            amount += remainderAmount(header, inputTotal) ?: 0L
        }
        // The output's own amount and the computed asset amount are passed separately.
        if (storeAssetOutput(txHashHex, output.index, output.script, output.amount, 0L, assetId, amount, notifyNew)) {
            stored = true
        }
    }

    val metadataRef = header.metadataRef
    if (metadataRef != null) {
        // A failed metadata fetch is logged and does not stop processing.
        runCatching { assetFetcher.fetchMetadata(assetId, metadataRef) }
            .onFailure { Log.d("AssetManager", "metadata fetch failed for $metadataRef", it) }
    }

    // && binds tighter than ||, so this walks whenever the hash is not yet in walkedTxHashes, and
    // also when an output was stored under an "unresolved:" placeholder.
    val needsWalk = stored && assetId.startsWith("unresolved:") || !walkedTxHashes.contains(txHashHex)
    if (needsWalk) {
        runCatching {
            // The hash is marked as walked only after an issuance is found; a null result returns
            // early, so the lookup is retried on the next call.
            val issuance = findIssuance(txHashHex) ?: return@runCatching
            walkedTxHashes.add(txHashHex)
            // If the found issuance id differs, rows stored under this transaction's id are moved
            // to the issuance id.
            if (issuance.assetId != assetId) {
                utxoDao.reassignAsset(issuance.assetId, assetId)
                assetStore.setAssetId(issuance.assetId, txHashHex)
            }
            balanceDao.upsert(
                AssetMetadataEntity(
                    assetId = issuance.assetId,
                    divisibility = issuance.divisibility,
                    supply = issuance.supply,
                    metadataRef = issuance.metadataRef,
                    updatedAt = System.currentTimeMillis(),
                )
            )
            balanceDao.updateSupply(issuance.supply, issuance.divisibility, issuance.assetId)
            // Failures here are ignored without logging.
            runCatching { assetFetcher.fetchMetadata(issuance.assetId, issuance.metadataRef) }
            runCatching { assetFetcher.refreshRules(issuance.assetId) }
                .onFailure { Log.w("AssetManager", "refreshRules failed for ${issuance.assetId}", it) }
            Log.i(
                "AssetManager",
                "M3 resolved $txHashHex \u2192 ${issuance.assetId} (supply=${issuance.supply} div=${issuance.divisibility}; placeholder rewritten)"
            )
        }.onFailure { Log.d("AssetManager", "M3 walk threw for $txHashHex", it) }
    }

    val result = ProcessedAssetTx(header, assetId)
    if (refreshCache) {
        runCatching { balanceCache?.invalidate() }
    }
    return result
}
}
