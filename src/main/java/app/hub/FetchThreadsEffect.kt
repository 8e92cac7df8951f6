/*
 * Fetches up to 20 threads for the current category on the IO dispatcher and publishes them,
 * raising the shared loading flag for the length of the call.
 */
package app.hub

import androidx.compose.runtime.MutableState
import app.chat.ForumThread
import app.hub.api.SelnoBexClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchThreadsEffect(
    private val repository: SelnoBexClient,
    private val loadingState: MutableState<Boolean>,
    private val categoryState: MutableState<ForumCategory>,
    private val threadsState: MutableState<List<ForumThread>>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        loadingState.value = true
        // Captured before the fetch, so a category change while it runs does not alter this
        // request.
        val categoryId = categoryState.value.id
        val result = withContext(Dispatchers.IO) {
            repository.getThreads(categoryId, 20)
        }
        threadsState.value = result
        loadingState.value = false
    }
}
