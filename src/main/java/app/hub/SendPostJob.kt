package app.hub

import androidx.lifecycle.viewModelScope
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun sendPostJob(
    text: String,
    viewModel: ChatViewModel,
    channelId: Int,
    onResult: (ChatPost) -> Unit
) {
    // Sign the message; if signing fails the signature stays empty
    var signature = ""
    try {
        val sig = NativeBridge.signMessage(text, 1)
        if (sig != null) signature = sig
    } catch (e: Exception) {}

    // A null result from PostReply is treated as a failed post.
    val result = withContext(Dispatchers.IO) {
        PostReply(viewModel.selnoBexClient, channelId, text, signature)
    }

    // The send flag is cleared whether or not the post succeeded.
    viewModel.isSending.value = false

    if (result != null) {
        // The thread's reload is only launched, so onResult runs before the new replies arrive.
        viewModel.viewModelScope.launch { ResolveSessionEffect(viewModel, channelId)(this) }
        onResult(result)
    } else {
        viewModel._replyError.value = "Failed to post reply. You must be logged in."
    }
}
