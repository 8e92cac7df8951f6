/*
 * Each run calls the sync service's runStartupWork, the same body as SyncRetryCoroutine and
 * SyncTickCoroutine.
 */
package io.calmetia.service

class SyncResumeCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.runStartupWork()
    }
}
