/*
 * Passes the given service to SyncService.runStrandedSendSweep and suspends until that call
 * returns.
 */
package io.calmetia.service

internal suspend fun startSyncContinuation(service: SyncService) {
    SyncService.runStrandedSendSweep(service)
}
