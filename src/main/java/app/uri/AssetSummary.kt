/*
 * Plain record summarising one asset's identity, creation time, position and amounts.
 */
package app.uri

class AssetSummary(
    val name: String?,
    val assetId: String,
    val createdTime: Long,
    val index: Int,
    val quantity: Long,
    val balance: Long,
) : b1.c_2()
