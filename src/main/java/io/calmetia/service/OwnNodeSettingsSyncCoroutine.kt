/*
 * Calls recreateNearTip on the sync service with "own-node settings change" as the reason.
 */
package io.calmetia.service

class OwnNodeSettingsSyncCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.recreateNearTip("own-node settings change")
    }
}
