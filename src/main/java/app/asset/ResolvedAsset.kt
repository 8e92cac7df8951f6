package app.asset

// A resolved asset's identity and facts.
data class ResolvedAsset(
    val assetId: String,
    val totalSupply: Long,
    val divisibility: Int,
    val metadataCid: String?,
)
