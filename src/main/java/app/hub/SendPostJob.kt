package app.hub

import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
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

    // Loading is cleared whether or not the post succeeded.
    viewModel._loading.value = false

    if (result != null) {
        // openChannel only launches the reload, so onResult runs before the new list arrives.
        viewModel.openChannel(channelId)
        onResult(result)
    } else {
        viewModel._error.value = "Failed to post reply. You must be logged in."
    }
}
