package app.asset

// Facts about an asset, as kept with its provenance rows.
data class ResolvedAssetFacts(
    val assetId: String,
    val totalSupply: Long,
    val divisibility: Int,
    val metadataCid: String?,
    val issuanceOpcode: Int?,
    val issuanceLocked: Boolean?,
)
