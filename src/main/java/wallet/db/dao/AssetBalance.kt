/*
 * Pairs an asset id with a total quantity and output count; hashing and text output list assetId
 * first.
 */
package wallet.db.dao

data class AssetBalance(val totalQuantity: Long, val utxoCount: Int, val assetId: String) {
    override fun hashCode(): Int =
        (assetId.hashCode() * 31 + totalQuantity.hashCode()) * 31 + utxoCount.hashCode()

    override fun toString(): String =
        "AssetBalance(assetId=" + assetId + ", totalQuantity=" + totalQuantity + ", utxoCount=" + utxoCount + ")"
}
