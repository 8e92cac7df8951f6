/*
 * Each tick calls runStartupWork on the sync service, keeping no state between runs.
 */
package io.calmetia.service

class SyncTickCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.runStartupWork()
    }
}
