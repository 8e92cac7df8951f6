/*
 * Passes the given service to SyncService.runZeroPeerWatchdog and suspends until that call
 * returns.
 */
package io.calmetia.service

internal suspend fun syncLoopContinuation(service: SyncService) {
    SyncService.runZeroPeerWatchdog(service)
}
