package io.calmetia.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/**
 * Restart sequence: a blocking step on the IO dispatcher, the Tor bootstrap wait, then a second
 * blocking step on the IO dispatcher.
 */
internal suspend fun SyncService.SyncRunCoroutine() {
    // runInterruptible lets cancelling this coroutine interrupt the blocking call's thread.
    runInterruptible(Dispatchers.IO) { stopNativeSync() }
    awaitTorPhaseBootstrap()
    runInterruptible(Dispatchers.IO) { pinCustomNode() }
}
