/*
 * Converts a USD amount to a formatted sats string at the current price. The result goes to
 * amountText unless a newer request has superseded it, and any failure yields an empty string.
 */
package app.wallet

import java.math.BigDecimal
import java.math.RoundingMode
import app.uri.UriUtils
import app.uri.AmountFormat

internal suspend fun usdToSats(
    state: SendViewModel,
    requestId: Long,
    usdText: String
) {
    val sats = runCatching {
        val price = state.priceProvider.fetchPrice().priceUsd
        val usdCents = UriUtils.parseAmount(usdText) ?: return@runCatching ""
        if (price.isNaN() || price.isInfinite() || price <= 0.0) return@runCatching ""
        val rate = BigDecimal.valueOf(price)
        try {
            // Scales the parsed amount by 10^6 and divides by the price, rounding half-even to a
            // whole number. For example, 150 at price 2.0 gives 75,000,000. longValueExact throws
            // past the Long range, which yields an empty string.
            AmountFormat.formatSats(
                BigDecimal.valueOf(usdCents)
                    .movePointRight(6)
                    .divide(rate, 0, RoundingMode.HALF_EVEN)
                    .longValueExact()
            )
        } catch (e: ArithmeticException) {
            ""
        }
    }.getOrDefault("")
    if (requestId != state.requestCounter) return
    state.amountText.value = sats
}
