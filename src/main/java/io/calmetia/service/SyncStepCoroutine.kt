/*
 * Runs the service's startSyncWhenPeered call, adding no other work or handling.
 */
package io.calmetia.service

internal suspend fun SyncService.SyncStepCoroutine() {
    startSyncWhenPeered()
}
