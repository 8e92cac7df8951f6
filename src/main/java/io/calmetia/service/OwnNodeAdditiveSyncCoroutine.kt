/*
 * Calls the sync service's recreateNearTip, passing "own-node additive override" as the reason.
 */
package io.calmetia.service

class OwnNodeAdditiveSyncCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.recreateNearTip("own-node additive override")
    }
}
