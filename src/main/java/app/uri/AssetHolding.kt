/*
 * One asset's holding; quantity prints as eight-decimal coins, fiat value with two decimals, and
 * missing fiat as empty text.
 */
package app.uri

class AssetHolding(
    val assetId: String?,
    val quantity: Long,
    val sequence: Long,
    val utxoCount: Long,
    val fiatValue: Long?,
) : b1.c_2() {
    val id: String? get() = assetId
    val quantityText: String get() = AmountFormat.formatSats(quantity)
    val fiatValueText: String get() = fiatValue?.toBigDecimal()?.movePointLeft(2)?.toPlainString().orEmpty()
}
