package app.wallet

import io.calmetia.core.bridge.NativeBridge

internal suspend fun pollBalance(
    state: SendViewModel
) {
    while (true) {
        // A failed read is treated as a zero balance.
        val bal = try { NativeBridge.getDigiDollarBalance() } catch (e: Throwable) { 0L }
        // Written only on change, so unchanged values never update observers.
        if (bal != state.digiDollarBalance.value) {
            state.digiDollarBalance.value = bal
        }
        kotlinx.coroutines.delay(5_000L)
    }
}
