package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** If the flag is set, clears it after two seconds. */
class ResetFlagAfterDelay(private val flagState: MutableState<Boolean>) {
    suspend fun run() {
        // A false flag returns at once, with no delay and no write.
        if (flagState.value) { delay(2_000); flagState.value = false }
    }
}
