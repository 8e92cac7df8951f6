/*
 * Injects filter peers and pins the custom node on the sync service, then starts native sync.
 */
package io.calmetia.service

import io.calmetia.core.bridge.NativeBridge

class StartSyncCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.injectFilterPeers()
        syncService.pinCustomNode()
        NativeBridge.startSync()
    }
}
