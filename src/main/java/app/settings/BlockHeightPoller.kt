package app.settings

import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Polls the last block height every 30 seconds and keeps the highest value seen. */
internal suspend fun CoroutineScope.pollBlockHeight(vm: SettingsViewModel) {
    while (true) {
        val blockHeight: Long = try {
            NativeBridge.getLastBlockHeight()
        } catch (e: Throwable) {
            0L
        }
        // A failed read gives 0, which never exceeds a non-negative stored height, so the value
        // never decreases. blockHeightFlow must hold a Number.
        if (blockHeight > (vm.blockHeightFlow.value as Number).toLong()) {
            vm.blockHeightFlow.value = blockHeight
        }
        // The loop ends only when the coroutine is cancelled at delay.
        delay(30_000L)
    }
}
