/*
 * Immutable holder for one asset's data; several fields may be null.
 */
package app.selnobex.asset

data class AssetDataResponse(
    val assetId: String,
    val cid: String?,
    val issuer: String?,
    val count: Long,
    val decimals: Int,
    val ipfs: Map<*, *>?,
    val rules: Map<*, *>?,
)
