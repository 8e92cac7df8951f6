/*
 * Labelled amount whose text moves the value two places left, so 150 prints as 1.50.
 */
package app.uri

class Amount(
    val label: String?,
    val sats: Long,
) : b1.c_2() {
    val valueText: String get() = sats.toBigDecimal().movePointLeft(2).toPlainString()
}
