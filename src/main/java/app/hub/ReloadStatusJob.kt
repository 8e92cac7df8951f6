package app.hub

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun reloadStatusJob(viewModel: ChatViewModel, channelId: Int) {
    // The reload below starts only after this IO call returns.
    withContext(Dispatchers.IO) {
        FetchProfileCall(viewModel.selnoBexClient, channelId)
    }

    // Reload the open entry if one is shown, otherwise reload the whole list
    when (val s = viewModel.handleStatus.value) {
        is ProfileFound -> coroutineScope { ResolveSessionEffect(viewModel, s.detail.thread.id)(this) }
        else -> viewModel.load()
    }
}

/** [reloadStatusJob] as a launch block (the feed button's [ThreadReloadAction]); the completion is that form's unused slot. */
class ReloadStatusJob(
    private val viewModel: ChatViewModel,
    private val threadId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = reloadStatusJob(viewModel, threadId)
}
