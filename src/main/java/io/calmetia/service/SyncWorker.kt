package io.calmetia.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The periodic background sync ("dgb_background_sync", scheduled by CalmeTiaApp): brings the sync
 * service up when it is not running; the service does the sync.
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** Entry point the app's singleton component implements (SyncWorkerBase); the worker reads nothing from it yet. */
    interface Callback

    override suspend fun doWork(): Result {
        if (SyncService.serviceRunning.get()) return Result.success()
        return try {
            applicationContext.startForegroundService(Intent(applicationContext, SyncService::class.java))
            Result.success()
        } catch (t: Throwable) {
            // A refused start (app in the background) is tried again at WorkManager's backoff.
            Log.w("SyncWorker", "background sync: service start refused", t)
            Result.retry()
        }
    }
}
