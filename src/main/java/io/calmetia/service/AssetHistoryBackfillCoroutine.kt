package io.calmetia.service

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the asset-history backfill on the IO dispatcher; any failure but cancellation is logged, not rethrown. */
class AssetHistoryBackfillCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        try {
            // Reading the property sits inside the try, so a throw there is logged too.
            val backfill = syncService.assetHistoryBackfill
            withContext(Dispatchers.IO) {
                backfill.backfillAssetHistory()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("SyncService", "backfill threw", e)
        }
    }
}
