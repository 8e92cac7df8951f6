/*
 * Each run calls restoreSyncState on the sync service and holds no state of its own.
 */
package io.calmetia.service

class SyncWaitCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.restoreSyncState()
    }
}
