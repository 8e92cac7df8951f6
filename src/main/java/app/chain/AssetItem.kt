/*
 * Pairs a Spend with a unit count as an immutable value.
 */
package app.chain

internal data class AssetItem(
    val spend: Spend,
    val units: Long,
)
