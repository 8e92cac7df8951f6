package app.uri

/**
 * Represents the metadata of an asset.
 */
data class AssetMetadata(
    val assetId: String,
    val name: String?,
    val symbol: String?,
    val description: String?,
    val decimals: Int,
    val totalSupply: Long,
    val issuerAddress: String?,
    val imageUrl: String?,
    val metadataCid: String?,
)
