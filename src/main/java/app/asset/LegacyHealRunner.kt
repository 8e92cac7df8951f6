/*
 * Lets callers treat the heal job as a plain suspend () -> Unit, and each call builds a fresh
 * LegacyHealJob.
 */
package app.asset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs [LegacyHealJob] on the IO dispatcher.
internal class LegacyHealRunner(
    private val store: AssetManager,
) : suspend () -> Unit {
    /**
     * Suspends the caller until the job's block completes.
     */
    override suspend fun invoke() {
        withContext(
            context =
                Dispatchers.IO,
            block = LegacyHealJob(store),
        )
    }
}
