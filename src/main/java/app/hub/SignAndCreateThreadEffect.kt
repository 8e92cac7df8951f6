/*
 * Signs the joined header and body through the native bridge and posts the thread with that
 * signature on the IO dispatcher. It then clears the sending flag and either clears errors and
 * passes the created thread to onCreated, or sets an error message.
 */
package app.hub

import app.chat.ForumThread
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignAndCreateThreadEffect(
    private val header: String,
    private val body: String,
    private val viewModel: ChatViewModel,
    private val index: Int,
    private val onCreated: (ForumThread) -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Sign "header\nbody"; an empty signature is sent when signing fails.
        val msg = "$header\n$body"
        var sig = ""
        try {
            val signed = NativeBridge.signMessage(msg, 1)
            if (signed != null) {
                sig = signed
            }
        } catch (e: Exception) {
            // keep the empty signature
        }
        val client = viewModel.client
        val created = withContext(Dispatchers.IO) {
            client.postThread(index, header, body, sig)
        }
        // Cleared before branching, so sending ends on both outcomes.
        viewModel.isSending.value = false
        if (created != null) {
            viewModel.clearError()
            onCreated(created)
        } else {
            viewModel.error.value = "Failed to create thread. You must be logged in."
        }
    }
}
