/*
 * Fetches one thread's detail on the IO dispatcher with the view model's client, then writes the
 * view model's handle status; the calling coroutine suspends until that status is written.
 */
package app.hub

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a thread's detail and publishes a found or missing state.
 */
class ResolveSessionEffect(
    private val viewModel: ChatViewModel,
    private val threadId: Int,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val repository = viewModel.client
        val result = withContext(Dispatchers.IO) {
            repository.getThreadDetail(threadId)
        }
        viewModel.handleStatus.value = if (result != null) ProfileFound(result) else AccountMissing()
    }
}
