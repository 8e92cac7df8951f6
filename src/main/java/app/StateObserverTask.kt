package app

import android.content.Intent
import android.util.Log
import io.calmetia.MainActivity
import io.calmetia.service.SyncService
import kotlinx.coroutines.CoroutineScope
import wallet.Syncing

/** Starts the sync service whenever the wallet's sync state turns to [Syncing] after the activity was created. */
class StateObserverTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.walletManager.syncState.collect { state ->
            if (state is Syncing && !SyncService.serviceRunning.get()) {
                try {
                    activity.startForegroundService(Intent(activity, SyncService::class.java))
                } catch (e: Throwable) {
                    Log.e("MainActivity", "startSyncService: startForegroundService threw", e)
                }
            }
        }
    }
}
