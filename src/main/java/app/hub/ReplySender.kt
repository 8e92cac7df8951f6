/*
 * Checks and sends a thread reply from a click handler: it trims the text, sets an error for blank
 * input, and otherwise launches ErrorRecovery in the view model's scope.
 */
package app.hub

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class ReplySender(
    private val viewModel: ThreadViewModel,
    private val threadId: Int,
    private val replyText: MutableState<String>,
    private val isSending: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val content = replyText.value.trim()
        // Handed to ErrorRecovery; it empties the text field and resets the sending flag passed
        // into this class.
        val onReplySent: () -> Unit = {
            replyText.value = ""
            isSending.value = false
        }
        if (content.isBlank()) {
            viewModel._replyError.value = "Reply cannot be empty"
            return
        }
        viewModel._replyError.value = null
        viewModel.isSending.value = true
        viewModel.viewModelScope.launch {
            ErrorRecovery(content, viewModel, threadId, onReplySent)
        }
    }
}
