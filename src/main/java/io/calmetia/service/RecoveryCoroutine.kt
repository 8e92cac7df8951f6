package io.calmetia.service

import android.util.Log

/**
 * Runs one recovery [block]. A failure is logged by its class name only, and the in-flight
 * recovery flag is always cleared afterwards.
 */
internal suspend fun SyncService.RecoveryCoroutine(block: suspend () -> Unit, label: String) {
    try {
        block()
    } catch (t: Throwable) {
        Log.w("SyncService", "$label: recovery ended: ${t.javaClass.simpleName}")
    } finally {
        // Reached on success, failure or cancellation, so the flag is never left set.
        recoveryInFlight.set(false)
    }
}
