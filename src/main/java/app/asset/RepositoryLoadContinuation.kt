package app.asset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the channel selection on the IO dispatcher.
internal class RepositoryLoadContinuation(
    private val repository: AssetManager,
) {
    suspend operator fun invoke() {
        // Suspends until the selection finishes, then resumes on the caller's context.
        withContext(Dispatchers.IO, ChannelSelection(repository, null))
    }
}
