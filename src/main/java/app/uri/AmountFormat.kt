/*
 * Converts between satoshi counts and eight-decimal coin strings. Parsing first normalizes comma
 * separators, then rejects negatives, values beyond the Long range and more than eight fractional
 * digits.
 */
package app.uri

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

object AmountFormat {
    /**
     * Long.MAX_VALUE satoshis expressed in coins; any amount at or below it fits a Long once
     * scaled back.
     */
    @JvmField
    val MAX_AMOUNT: BigDecimal = BigDecimal.valueOf(Long.MAX_VALUE).movePointLeft(8)

    /** One coin in satoshis. */
    @JvmField val COIN_UNIT: BigDecimal = BigDecimal.ONE.movePointRight(8)

    fun formatSats(sats: Long): String {
        // For example, 150000000 becomes 1.50000000 and prints as 1.5.
        val decimal = BigDecimal.valueOf(sats).movePointLeft(8)
        // Zero is normalized explicitly so that it always prints as "0"
        return (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()).toPlainString()
    }

    /**
     * A dot makes commas thousands separators; a lone comma becomes the decimal point; several
     * commas without a dot are ambiguous and give null.
     */
    fun normalizeDecimal(s: String): String? {
        s.any { it == ',' }.let { hasComma ->
            if (!hasComma) return s
            return if (s.contains('.')) {
                s.replace(",", "")
            } else if (s.count { it == ',' } == 1) {
                s.replace(',', '.')
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun parseSats(input: String): Long? {
        val normalized = normalizeDecimal(input.trim()) ?: return null
        if (normalized.isEmpty()) return null
        val parsed = normalized.toBigDecimalOrNull() ?: return null
        if (parsed.signum() < 0) return null
        if (parsed > MAX_AMOUNT) return null
        val stripped = if (parsed.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else parsed.stripTrailingZeros()
        // Checked after stripping, so 1.000000000 passes while 0.000000001 is rejected.
        if (stripped.scale() > 8) return null
        return try {
            parsed.movePointRight(8).setScale(0, RoundingMode.UNNECESSARY).longValueExact()
        } catch (_: ArithmeticException) {
            null
        }
    }
}
