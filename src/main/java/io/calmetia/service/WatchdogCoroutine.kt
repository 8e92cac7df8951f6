package io.calmetia.service

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Bounds a recovery: if [job] is still active after 30 seconds it is cancelled and the
 * in-flight recovery flag is cleared so a later recovery can run.
 */
internal suspend fun SyncService.WatchdogCoroutine(job: Job, label: String) {
    delay(30000L)
    if (job.isActive) {
        job.cancel()
        // The flag is cleared here too, since a job stuck in a blocking native call can ignore
        // cancellation.
        recoveryInFlight.set(false)
        Log.w("SyncService", "$label: recovery exceeded 30000ms and was abandoned (watchdog continues; a blocking native call cannot be force-cancelled)")
    }
}
