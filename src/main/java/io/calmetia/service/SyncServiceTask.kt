/*
 * Runs one sync action picked by task id: 2 starts native sync, restores the ledger and sends a
 * keepalive tick; 1 flushes pending blocks, reloads the saved chain, reconnects and injects filter
 * peers.
 */
package io.calmetia.service

import io.calmetia.core.bridge.NativeBridge
import app.sync.SyncStore

class SyncServiceTask(private val service: SyncService, private val taskId: Int) : () -> Any {
    override fun invoke(): Any {
        when (taskId) {
            2 -> {
                // Each runCatching swallows its own failure, so later steps still run.
                runCatching {
                    NativeBridge.startSync()
                }
                runCatching {
                    val json = SyncStore.readLedger(service)
                    SyncService.restoreCfLedger(json)
                }
                runCatching {
                    service.keepaliveTick()
                }
            }
            1 -> {
                // This call is not wrapped, so a throw here leaves invoke and skips the later
                // steps.
                SyncService.flushPendingBlocks(service)
                runCatching {
                    service.loadSavedBlockChain(SyncStore.readBlocks(service))
                }
                runCatching {
                    NativeBridge.forceReconnect()
                }
                service.injectFilterPeers()
            }
            // Only this branch returns a value other than Unit.
            0 -> return SeederApiClient(service.okHttpClient)
            else -> {
                service.injectFilterPeers()
            }
        }
        return Unit
    }
}
