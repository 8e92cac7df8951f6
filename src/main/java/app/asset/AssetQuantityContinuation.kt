package app.asset

import io.calmetia.core.db.entity.UtxoEntity

// Case 3 selects asset inputs from the held output and input lines; every other case
// returns the asset quantity of the stored UTXO, or null when there is none.
internal class AssetQuantityContinuation(
    private val repository: AssetManager,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(
        txid: String,
        vout: Int,
    ): Any? = when (caseIndex) {
        // Property references are passed, so the held lines are read only when selectAssetInputs
        // invokes them, not at this call.
        3 -> repository.selectAssetInputs(txid, vout, repository::heldOutputLines, repository::heldInputLines, null, HeldLinesLambda(repository, null))
        else -> repository.utxoDao.get(txid, vout)?.let(UtxoEntity::assetQuantity)
    }
}
