package app.ui.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Clears [errorState] to `false` after 1500 ms if it was set. */
class ClearErrorAfterDelay(
    private val errorState: MutableState<Boolean>,
) {
    /**
     * A false flag returns at once; the reset after the delay is unconditional.
     */
    suspend fun run() = if (errorState.value) {
        delay(1500)
        errorState.value = false
    } else Unit
}
