package app.uri

import app.transfer.TransferRules

/**
 * Represents an asset owned by the wallet.
 */
data class OwnedAsset(
    val assetId: String,
    val quantity: Long,
    val metadata: AssetMetadata?,
    val utxoCount: Int,
    val transferRules: TransferRules,
) {
    /** [quantity] under the asset detail's name. */
    val balance: Long get() = quantity
}
