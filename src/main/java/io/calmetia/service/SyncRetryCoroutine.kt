/*
 * Each retry calls runStartupWork on the sync service and holds no retry count of its own.
 */
package io.calmetia.service

class SyncRetryCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.runStartupWork()
    }
}
