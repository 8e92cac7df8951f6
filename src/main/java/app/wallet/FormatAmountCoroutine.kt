/*
 * Converts the entered text to a fiat string at the current price, using an empty string on any
 * failure and dropping results from superseded requests.
 */
package app.wallet

import app.uri.UriUtils

internal suspend fun formatAmount(
    state: SendViewModel,
    requestId: Long,
    text: String
) {
    val fiat = runCatching {
        val price = state.priceProvider.fetchPrice()
        UriUtils.convertToFiat(text, price.priceUsd)
    }.getOrDefault("")
    if (requestId != state.requestCounter) return
    state.fiatText.value = fiat
}
