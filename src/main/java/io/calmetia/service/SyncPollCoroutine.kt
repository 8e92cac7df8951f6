/*
 * Each run invokes the sync service's keepalive watchdog once, with nothing else added.
 */
package io.calmetia.service

class SyncPollCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.runKeepaliveWatchdog()
    }
}
