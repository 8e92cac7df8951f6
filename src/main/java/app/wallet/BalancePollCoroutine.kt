/*
 * Polls the native DigiDollar balance every five seconds until the coroutine is cancelled, and
 * writes it to the view model only when a read succeeds and the value has changed.
 */
package app.wallet

import io.calmetia.core.bridge.NativeBridge

internal suspend fun pollBalance(
    state: SendViewModel
) {
    while (true) {
        // A failed read keeps the last known balance.
        val bal = try { NativeBridge.getDigiDollarBalance() } catch (e: Throwable) { null }
        if (bal != null && bal != state.digiDollarBalance.value) {
            state.digiDollarBalance.value = bal
        }
        kotlinx.coroutines.delay(5_000L)
    }
}
