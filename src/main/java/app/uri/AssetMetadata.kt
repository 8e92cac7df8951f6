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
    /** The web domain the asset's issuer names; the asset detail groups held assets by it. */
    val domain: String? = null,
) {
    /** [decimals] under the asset detail's name. */
    val precision: Int get() = decimals

    /** [totalSupply] under the asset detail's name. */
    val issuedAmount: Long get() = totalSupply

    /** The indexer's issuer ([issuerAddress]) under the asset detail's name. */
    val issuerPubkey: String? get() = issuerAddress

    /** The image's URI ([imageUrl]) under the asset card's name. */
    val imageData: String? get() = imageUrl

    /** The line under the asset card's symbol: the asset's [description]. */
    val subtitle: String? get() = description
}
