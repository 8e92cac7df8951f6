package app.ui.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Clears [flagState] to `false` after 1500 ms if it was set. */
class ClearFlagAfterDelay(
    private val flagState: MutableState<Boolean>,
) {
    /**
     * A false flag returns at once; the reset after the delay is unconditional.
     */
    suspend fun run() = if (flagState.value) {
        delay(1500)
        flagState.value = false
    } else Unit
}
