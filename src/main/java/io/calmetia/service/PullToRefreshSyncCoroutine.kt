/*
 * Calls recreateNearTip on the sync service, passing "pull-to-refresh" as the reason.
 */
package io.calmetia.service

class PullToRefreshSyncCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.recreateNearTip("pull-to-refresh")
    }
}
