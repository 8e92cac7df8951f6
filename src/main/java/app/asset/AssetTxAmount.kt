package app.asset

// Amount summary for an asset transaction.
data class AssetTxAmount(
    val units: Long,
    val decimals: Int,
    val label: String?,
    val name: String?,
)
