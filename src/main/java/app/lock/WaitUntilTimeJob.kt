/*
 * Polls every 500 ms until the clock reaches untilMillis, writing the current time into
 * remainingMillis on each pass, then resets untilMillis and clears pending.
 */
package app.lock

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class WaitUntilTimeJob(
    private val untilMillis: MutableState<Long>,
    private val remainingMillis: MutableState<Long>,
    private val pending: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A zero or negative deadline means no wait is active.
        if (untilMillis.value <= 0L) {
            return
        }
        // The deadline is read again on each pass, so changing untilMillis moves the end point.
        while (System.currentTimeMillis() < untilMillis.value) {
            remainingMillis.value = System.currentTimeMillis()
            delay(500L)
        }
        untilMillis.value = 0L
        remainingMillis.value = System.currentTimeMillis()
        pending.value = null
    }
}
