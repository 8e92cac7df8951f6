/*
 * Writes SyncService's pending filter-header and ledger snapshots to SyncStore, one keepalive
 * interval apart, but only on passes where cfLedgerDirty is set.
 */
package io.calmetia.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.sync.SyncStore

// Periodically flushes the pending filter headers and ledger snapshots while the service runs.
class FilterChainPersistCoroutine(private val syncService: SyncService) {
    suspend fun run(coroutineScope: CoroutineScope) {
        if (!coroutineScope.isActive) return
        delay(syncService.keepaliveIntervalMs)
        while (true) {
            // A stopping service returns at once without a final flush.
            if (syncService.stopping) return
            if (syncService.cfLedgerDirty) {
                // The flag is cleared before writing, so a snapshot marked dirty during the write
                // is picked up on the next pass.
                syncService.cfLedgerDirty = false
                val (hb, hGen) = syncService.pendingFilterHeaders ?: null to null
                if (hb != null && hGen != null) {
                    synchronized(SyncStore.headersLock) {
                        // Headers are written only when their generation still matches
                        // SyncStore.headersGeneration, so a snapshot tagged with another
                        // generation is dropped.
                        if (SyncStore.headersGeneration == hGen) SyncStore.setHeadersDataMapWrite(syncService, hb)
                    }
                }
                val (lBytes, lGen) = syncService.pendingCfLedger ?: null to null
                if (lBytes != null && lGen != null) {
                    // If persistTransactions returns false, the flag is set again and the ledger
                    // write is retried on the next interval.
                    if (syncService.persistTransactions()) SyncStore.writeLedger(syncService, lBytes, lGen)
                    else syncService.cfLedgerDirty = true
                }
            }
            if (!coroutineScope.isActive) break
            delay(syncService.keepaliveIntervalMs)
        }
    }
}
