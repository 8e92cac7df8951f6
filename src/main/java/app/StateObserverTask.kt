package app

import android.content.Intent
import android.util.Log
import io.calmetia.MainActivity
import io.calmetia.service.SyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import wallet.Syncing

/** Starts the sync service whenever the wallet's sync state turns to [Syncing] after the activity was created. */
class StateObserverTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state at creation is onCreate's to act on; only later changes are handled here.
        activity.walletManager.syncState.drop(1).collect { state ->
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
