/*
 * Decides what kind of holding a UTXO is from the asset metadata that the syncer reports for its
 * output. With no syncer, or when the lookup returns null, the result is ASSET. Anything not shown
 * to be an empty remainder also counts as ASSET.
 */
package app.node

import app.input.Checks
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun classifyRemainder(
    scanner: WalletScanner,
    utxo: UtxoEntry,
): HoldingKind {
    val syncer = scanner.syncer
    val metadataInfo = if (syncer != null) {
        // The lookup is keyed by the lower-case txid plus the output index.
        val s1 = utxo.txid.lowercase(Locale.ROOT)
        withContext(Dispatchers.IO) { syncer.lookupAssetQuantity(s1, utxo.vout) }
    } else {
        null
    }
    val vout = utxo.vout
    return when {
        metadataInfo == null -> HoldingKind.ASSET
        (metadataInfo.assetQuantity ?: 0L) > 0L -> HoldingKind.ASSET
        else -> {
            val header = metadataInfo.header
            val outputIndex = metadataInfo.outputIndex
            val forRemainder = metadataInfo.flags
            // Both checks get the same facts except the fourth argument, 0L versus null. The zero
            // case needs the first to be false and the second to be true.
            val genesisContrib = Checks.proofFactsFor(header, vout, outputIndex, 0L, forRemainder)
            val provedZero = Checks.proofFactsFor(header, vout, outputIndex, null, forRemainder)
            when {
                // Only an explicit "not locked" proves zero; an unknown lock state stays unknown.
                !genesisContrib && provedZero -> if (metadataInfo.locked == false) HoldingKind.PROVEN_ZERO else HoldingKind.UNKNOWN_REMAINDER
                else -> HoldingKind.ASSET
            }
        }
    }
}
