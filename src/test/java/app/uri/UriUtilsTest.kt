/*
 * Pins the rules of UriUtils and AmountFormat. Payment URIs round-trip through build and parse,
 * malformed ones parse to null, and amount text converts to whole base units within fixed decimal
 * limits.
 */
package app.uri

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UriUtilsTest {
    @Test
    fun paymentUriRoundTrip() {
        val text = UriUtils.buildPaymentUri("DAddr1", 150_000_000L)
        assertEquals("calmetia:DAddr1?amount=1.5", text)
        // The label arrives percent-encoded, with "+" for a space, and appears twice; the expected
        // PaymentUri shows that only the first label is kept.
        val uri = UriUtils.parsePaymentUri("$text&label=Caf%C3%A9+bar&label=second")!!
        assertEquals(PaymentUri("DAddr1", 150_000_000L, "Café bar", null, null, null), uri)
        // An unencoded emoji beside a "+" stays whole.
        assertEquals("Tip \uD83C\uDF89", UriUtils.parsePaymentUri("calmetia:DAddr1?label=Tip+\uD83C\uDF89")!!.label)
    }

    @Test
    fun paymentUriRules() {
        assertEquals("DBare", UriUtils.parsePaymentUri("  DBare ")!!.address)
        assertNull(UriUtils.parsePaymentUri("https://example.org/pay"))
        // A scheme followed by no address is refused.
        assertNull(UriUtils.parsePaymentUri("calmetia:?amount=1"))
        // asset id and amount come together, and the amount must be positive
        assertNull(UriUtils.parsePaymentUri("calmetia:DA?assetId=X"))
        assertNull(UriUtils.parsePaymentUri("calmetia:DA?assetId=X&assetAmount=0"))
        assertEquals(5L, UriUtils.parsePaymentUri("calmetia:DA?assetId=X&assetAmount=5")!!.assetAmount)
        // a bad coin amount is dropped, not refused
        assertNull(UriUtils.parsePaymentUri("calmetia:DA?amount=1.000000001")!!.amount)
    }

    @Test
    fun amounts() {
        // A comma with exactly three digits after it is a thousands separator, while in "1,5" it
        // is the decimal point: 1.5 × 100,000,000 = 150,000,000. Two comma groups are refused.
        assertEquals(100_000_000_000L, AmountFormat.parseSats("1,000.00"))
        assertEquals(150_000_000L, AmountFormat.parseSats("1,5"))
        assertNull(AmountFormat.parseSats("1,000,000"))
        assertNull(AmountFormat.parseSats("-1"))
        // parseAmount allows two decimals: "12.5" gives 1250, but a third decimal is refused even
        // when it is zero.
        assertEquals(1250L, UriUtils.parseAmount("12.5"))
        assertNull(UriUtils.parseAmount("1.230"))
        // 1.23 × 65.24 = 80.2452, shown to two places as "80.25"; a NaN rate gives an empty
        // string.
        assertEquals("80.25", UriUtils.convertToFiat("1.23", 65.24))
        assertEquals("", UriUtils.convertToFiat("1", Double.NaN))
        // A "%" without two hex digits after it stays literal.
        assertEquals("100%4", UriUtils.percentDecode("100%4"))
    }
}
