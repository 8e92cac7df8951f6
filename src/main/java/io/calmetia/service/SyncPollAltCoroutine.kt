/*
 * Each run invokes the sync service's keepalive watchdog, with the same body as SyncPollCoroutine.
 */
package io.calmetia.service

class SyncPollAltCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        syncService.runKeepaliveWatchdog()
    }
}
