package io.calmetia.service

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withTimeoutOrNull

class DelayedSyncShutdownCoroutine(private val service: SyncService) {
    // Gives both scopes' jobs up to 3 seconds to cancel and finish.
    suspend fun run(): Unit? {
        // A null result means the 3 seconds ran out; the two joins run one after another.
        return withTimeoutOrNull(3_000) {
            service.serviceScope.coroutineContext[Job]?.cancelAndJoin()
            service.recoveryScope.coroutineContext[Job]?.cancelAndJoin()
        }
    }
}
