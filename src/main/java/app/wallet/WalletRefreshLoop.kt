/*
 * Fetches a price through PriceService with the model's priceProvider and stores the result in
 * displayCurrencyState, repeating without end.
 */
package app.wallet

import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.wallet2.PriceService

class WalletRefreshLoop(private val model: WalletViewModel) : suspend (CoroutineScope) -> Unit {

    // Refreshes every five minutes; a failed refresh is ignored.
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            runCatching {
                model.displayCurrencyState.i(PriceService.fetch(model.priceProvider))
            }
            // The delay sits outside runCatching, so the first fetch runs at once and a
            // cancellation during the wait is not swallowed.
            delay(300_000L)
        }
    }
}
