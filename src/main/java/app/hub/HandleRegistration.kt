package app.hub

import app.hub.api.CheckHandleAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the handle off the main thread, then refreshes the state or sets an error. */
class HandleRegistration(
    private val viewModel: ChatViewModel2,
    private val handle: String
) {
    suspend operator fun invoke() {
        val client = viewModel.selnoBexClient
        val ok = withContext(Dispatchers.IO) { CheckHandleAvailable(client, handle)() }
        // The flag is reset before branching, so it clears on both success and failure.
        viewModel.isRegistering.value = false
        if (ok) viewModel.refreshState()
        else viewModel.error.value = "Registration failed. Try a different handle."
    }
}
