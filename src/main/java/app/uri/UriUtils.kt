package app.uri

import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Utility functions for handling CalmeTia payment URIs.
 */
object UriUtils {
    /** No URI options. */
    const val DEFAULT_FLAGS = 0

    /**
     * Decodes a percent-encoded string. '+' becomes a space.
     * A '%' that is not followed by two hex digits is kept as it is.
     * @param s The string to decode.
     * @return The decoded string.
     */
    fun percentDecode(s: String): String {
        // Strings with neither '%' nor '+' need no decoding and are returned unchanged.
        if (!s.contains('%') && !s.contains('+')) return s

        val out = ByteArrayOutputStream(s.length)
        var i = 0
        while (i < s.length) {
            val c = s[i]
            when (c) {
                '+' -> out.write(' '.code)
                '%' -> {
                    // Two characters must follow the '%', so a trailing "%4" stays literal.
                    if (i + 2 < s.length) {
                        val hex = s.substring(i + 1, i + 3)
                        val v = hex.toIntOrNull(16)
                        if (v != null) {
                            out.write(v)
                            // Together with the i++ below, this skips the '%' and both hex digits.
                            i += 2
                        } else {
                            // Invalid hex; write % literally and continue
                            out.write(c.code)
                        }
                    } else {
                        // Not enough characters for a valid % sequence; write % literally
                        out.write(c.code)
                    }
                }
                else -> {
                    // Each character, or surrogate pair, is written as its UTF-8 bytes
                    if (c.isHighSurrogate() && i + 1 < s.length && s[i + 1].isLowSurrogate()) {
                        out.write(s.substring(i, i + 2).toByteArray(Charsets.UTF_8))
                        i++
                    } else {
                        out.write(c.toString().toByteArray(Charsets.UTF_8))
                    }
                }
            }
            i++
        }
        // Decoded bytes are read as UTF-8, so "%C3%A9" yields "é"; malformed sequences become
        // replacement characters.
        return out.toByteArray().toString(Charsets.UTF_8)
    }

    @JvmStatic
    fun buildPaymentUri(address: String, amount: Long?): String {
        val builder = StringBuilder("calmetia:$address")
        val params = mutableListOf<String>()
        if (amount != null) {
            // Without an amount no '?' is added, giving just "calmetia:" plus the address. The
            // address is appended without encoding.
            params.add("amount=${AmountFormat.formatSats(amount)}")
        }
        if (params.isNotEmpty()) {
            builder.append("?" + params.joinToString("&"))
        }
        return builder.toString()
    }

    /**
    * Parses a decimal amount with at most two fraction digits.
    * @param input the amount text.
    * @return the amount in hundredths, or null if invalid.
    */
    fun parseAmount(input: String): Long? {
        val normalized = AmountFormat.normalizeDecimal(input.trim()) ?: return null
        // The length cap keeps BigDecimal parsing bounded.
        if (normalized.isEmpty() || normalized.length > 32) return null
        // Allow only digits and '.'
        if (!normalized.all { it.isDigit() || it == '.' }) return null
        val bd = normalized.toBigDecimalOrNull()
            ?: return null
        // Trailing zeros count toward the scale, so "1.230" fails here even though it equals 1.23.
        if (bd.scale() > 2) return null
        return try {
            // "12.5" becomes 1250 and "7" becomes 700.
            bd.movePointRight(2).longValueExact()
        } catch (e: ArithmeticException) {
            // Value does not fit in a Long
            null
        }
    }

    fun parsePaymentUri(input: String): PaymentUri? {
        val text = input.trim()
        if (text.isBlank()) return null

        // Any other scheme is rejected. The "calmetia:" match is case-sensitive.
        if (text.contains("://") && !text.startsWith("calmetia:")) return null

        // Text without the scheme is taken whole as the address, with no further checks.
        if (!text.startsWith("calmetia:")) return PaymentUri(address = text, amount = null, label = null, message = null, assetId = null, assetAmount = null)

        val withoutScheme = text.removePrefix("calmetia:")
        val address = withoutScheme.substringBefore('?', withoutScheme).trim()
        if (address.isBlank()) return null

        val queryPart = withoutScheme.substringAfter('?', "")
        val params = if (queryPart.isBlank()) {
            emptyMap()
        } else {
            buildMap {
                queryPart.split("&").forEach { param ->
                    if (param.isEmpty()) return@forEach
                    val key = percentDecode(param.substringBefore('=', param))
                    // Blank keys are dropped and the first occurrence of a key wins. A parameter
                    // without '=' gets an empty value.
                    if (key.isBlank() || containsKey(key)) return@forEach
                    put(key, percentDecode(param.substringAfter('=', "")))
                }
            }
        }

        // Extract asset params
        val assetId = params["assetId"]?.takeIf { it.isNotBlank() }
        val assetAmountRaw = params["assetAmount"]
        val assetAmount = assetAmountRaw?.toLongOrNull()

        // If assetAmount present but unparseable, reject
        if (assetAmountRaw != null && assetAmount == null) return null
        // Both present or both absent
        if ((assetId == null) != (assetAmount == null)) return null
        // Reject negative or zero assetAmount
        if (assetAmount != null && assetAmount <= 0L) return null

        // If parseSats rejects the amount, amount is left null and the URI is still accepted,
        // unlike assetAmount.
        val amount = params["amount"]?.let { AmountFormat.parseSats(it) }
        return PaymentUri(
            address = address,
            amount = amount,
            label = params["label"],
            message = params["message"],
            assetId = assetId,
            assetAmount = assetAmount,
        )
    }

    /**
     * Converts a CalmeTia amount string into a fiat amount string based on the given price.
     * @param dgbText the input CalmeTia amount (e.g. "1.23")
     * @param pricePerDigi the price of 1 DGB in target fiat currency (e.g. 65.24)
     * @return the fiat value formatted with two decimals rounded using banker's rounding, or empty string if input invalid
     */
    fun convertToFiat(dgbText: String, pricePerDigi: Double): String {
        val sats = AmountFormat.parseSats(dgbText) ?: return ""

        // NaN, infinite, zero and negative prices all yield "".
        val price = (if (pricePerDigi.isNaN() || pricePerDigi.isInfinite() || pricePerDigi <= 0) null else pricePerDigi.toBigDecimal())
            ?: return ""

        // sats * price, scaled down to whole cents using HALF_EVEN
        val cents = BigDecimal.valueOf(sats).multiply(price).movePointLeft(6)
            .setScale(0, RoundingMode.HALF_EVEN)
        return try {
            // 8025 cents becomes "80.25". A result beyond Long range gives "".
            BigDecimal.valueOf(cents.longValueExact(), 2).toPlainString()
        } catch (e: ArithmeticException) {
            ""
        }
    }
}
