/*
 * Sends a tip on the IO dispatcher, then reports the outcome through caller-owned state: it clears
 * the sending flag, sets the success flag and message, and on success waits before calling
 * onSuccess.
 */
package app.hub

import androidx.compose.runtime.MutableState
import app.hub.api.SelnoBexClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SendTipEffect(
    private val repository: SelnoBexClient,
    private val recipient: String,
    private val amount: Long,
    private val sendingState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val successState: MutableState<Boolean>,
    private val onSuccess: () -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            repository.sendTip(recipient, amount)
        }

        // Runs before branching, so sending ends on both success and failure.
        sendingState.value = false
        if (result) {
            successState.value = true
            messageState.value = "Tip sent successfully!"
            // The 1.5 s pause keeps the success message visible before onSuccess runs.
            delay(1500)
            onSuccess()
        } else {
            successState.value = false
            messageState.value = "Failed to send tip. You may need to log in or link a tip wallet."
        }
    }
}
