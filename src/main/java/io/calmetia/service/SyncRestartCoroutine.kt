/*
 * Runs the service's restartSync call, adding no other work or handling.
 */
package io.calmetia.service

internal suspend fun SyncService.SyncRestartCoroutine() {
    restartSync()
}
