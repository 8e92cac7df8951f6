package app.hub

import androidx.lifecycle.viewModelScope
import app.hub.api.SelnoBexClient
import kotlinx.coroutines.launch

/** The thread screen's retry: loads the thread [threadId] again. */
class WalkContinuation(private val viewModel: ThreadViewModel, private val threadId: Int) : () -> Unit {
    override fun invoke() {
        viewModel.handleStatus.value = ThreadState.Loading
        viewModel.viewModelScope.launch { ResolveSessionEffect(viewModel, threadId)(this) }
    }
}

/** The reply bar's post ([ReplySender]): the tree's [sendPostJob], whose result clears the input ([onReplySent]). */
suspend fun ErrorRecovery(content: String, viewModel: ThreadViewModel, threadId: Int, onReplySent: () -> Unit) =
    sendPostJob(content, viewModel, threadId) { onReplySent() }

/** [sendPostJob]'s post: the signed reply to thread [threadId] ([SelnoBexClient.postReply]); null when it failed. */
suspend fun PostReply(client: SelnoBexClient, threadId: Int, content: String, signature: String): ChatPost? =
    client.postReply(threadId, content, signature)

/** [reloadStatusJob]'s IO call: the thread [threadId] from the hub (a found thread is [ProfileFound]). */
suspend fun FetchProfileCall(client: SelnoBexClient, threadId: Int) = client.getThreadDetail(threadId)
