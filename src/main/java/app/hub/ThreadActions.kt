package app.hub

import androidx.lifecycle.viewModelScope
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The thread screen's retry: loads the thread [threadId] again. */
class WalkContinuation(private val viewModel: ThreadViewModel, private val threadId: Int) : () -> Unit {
    override fun invoke() {
        viewModel.handleStatus.value = ThreadState.Loading
        viewModel.viewModelScope.launch { ResolveSessionEffect(viewModel, threadId)(this) }
    }
}

/**
 * Posts [content] as a reply to [threadId], signed with the wallet key; on success clears the input ([onReplySent])
 * and reloads the thread, otherwise sets the reply error.
 */
suspend fun ErrorRecovery(content: String, viewModel: ThreadViewModel, threadId: Int, onReplySent: () -> Unit) {
    var signature = ""
    try {
        val sig = NativeBridge.signMessage(content, 1)
        if (sig != null) signature = sig
    } catch (e: Exception) {}
    val reply = viewModel.client.postReply(threadId, content, signature)
    viewModel.isSending.value = false
    if (reply != null) {
        onReplySent()
        coroutineScope { ResolveSessionEffect(viewModel, threadId)(this) }
    } else {
        viewModel._replyError.value = "Failed to post reply. You must be logged in."
    }
}
