/*
 * Selects inputs for an asset send in two greedy passes: largest asset quantities first until
 * assetNeeded is met, then the largest-satoshi candidates outside utxos until the fee plus marker
 * output is covered. Satoshis carried by the chosen asset inputs count toward that sum first. A
 * shortfall in either pass returns early with the needed and collected amounts.
 */
package app.wallet.asset

import util.TextUtils2
import io.calmetia.core.db.entity.UtxoEntity
import java.util.ArrayList

/**
 * Greedy UTXO selection: picks asset UTXOs until the needed quantity is covered,
 * then plain DGB UTXOs until the fee and marker output are covered.
 */
object SendPlanner {
    fun planSend(
        utxos: List<UtxoEntity>,
        candidates: ArrayList<UtxoEntity>,
        assetNeeded: Long,
        feeSats: Long,
        markerOutputSats: Long,
    ): TextUtils2 {
        require(assetNeeded > 0) { "assetNeeded must be positive" }
        require(feeSats >= 0) { "feeSats must be non-negative" }
        require(markerOutputSats >= 0) { "markerOutputSats must be non-negative" }

        val sortedAssetUtxos = utxos.sortedWith(UtxoComparator.ASSET_DESC)
        val assetInputs = mutableListOf<UtxoEntity>()
        var assetTotal = 0L
        for (utxo in sortedAssetUtxos) {
            // The check comes before adding, so the loop stops at the first input that reaches the
            // target; e.g. needing 10 from 8, 5, 3 takes 8 and 5, leaving change 3.
            if (assetTotal >= assetNeeded) break
            assetInputs.add(utxo)
            assetTotal += utxo.assetQuantity
        }
        if (assetTotal < assetNeeded) {
            return InsufficientAsset(assetNeeded, assetTotal)
        }
        val assetChange = assetTotal - assetNeeded

        val assetDgbTotal = assetInputs.sumOf { it.satoshis }
        // With fee 500, marker 600 and asset-input satoshis 2000, this is 0 and the DGB pass is
        // skipped.
        val dgbNeeded = (feeSats + markerOutputSats - assetDgbTotal).coerceAtLeast(0L)

        // Candidates that are already asset UTXOs or duplicates are skipped.
        val assetOutpointKeys = utxos.map { outpointKey(it) }.toSet()
        // The filter excludes every asset UTXO passed in, not just the selected ones, and matches
        // txids regardless of case.
        val nonAssetCandidates = candidates.filter { outpointKey(it) !in assetOutpointKeys }
        val deduped = nonAssetCandidates.distinctBy { outpointKey(it) }

        val dgbInputs = mutableListOf<UtxoEntity>()
        var dgbCollected = 0L
        if (dgbNeeded > 0) {
            val sorted = deduped.sortedWith(UtxoComparator.DGB_DESC)
            for (utxo in sorted) {
                if (dgbCollected >= dgbNeeded) break
                dgbInputs.add(utxo)
                dgbCollected += utxo.satoshis
            }
            if (dgbCollected < dgbNeeded) {
                return InsufficientDgb(dgbNeeded, dgbCollected)
            }
        }

        // This cannot be negative, because either the collected satoshis reached dgbNeeded or the
        // asset inputs alone covered the fee and marker; e.g. 2000 minus 500 and 600 gives 900.
        val dgbChange = assetDgbTotal + dgbCollected - feeSats - markerOutputSats
        return AssetSendPlan(
            assetInputs = assetInputs.toList(),
            dgbInputs = dgbInputs.toList(),
            assetChangeQty = assetChange,
            dgbChangeSats = dgbChange,
        )
    }

    private fun outpointKey(utxo: UtxoEntity): Pair<String, Int> = Pair(utxo.txid.lowercase(), utxo.vout)
}
