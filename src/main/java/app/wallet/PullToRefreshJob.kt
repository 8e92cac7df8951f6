package app.wallet

import android.content.Intent
import android.util.Log
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.service.SyncService
import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Pull-to-refresh work: restarts the native sync and waits for a peer, then clears the refreshing flag. */
class PullToRefreshJob(private val viewModel: WalletViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // Captured before the try so the finally block clears this same state.
        val isRefreshing = viewModel.isRefreshingState
        try {
            // With no peers connected, ask the sync service to recreate near
            // the tip before restarting the native sync.
            val stalled = runCatching { NativeBridge.getPeerCount() }.getOrDefault(0) == 0
            if (stalled) {
                try {
                    val rebuild = Intent(viewModel.application, SyncService::class.java)
                        .setAction("io.calmetia.service.RECREATE_NEAR_TIP")
                    viewModel.application.startForegroundService(rebuild)
                } catch (t: Throwable) {
                    // Best-effort.
                    Log.w("WalletVM", "pull-to-refresh: rebuild request not delivered", t)
                }
            }
            // A failing startSync is ignored, and the bounded wait below still runs.
            runCatching { NativeBridge.startSync() }
            // Bound the wait so the indicator always clears: at ~8s if nothing
            // reconnected, earlier on the first peer.
            var waited = 0
            // A throwing getPeerCount counts as zero peers, so the loop then runs the full 16
            // polls of 500 ms.
            while (waited < 8000 && runCatching { NativeBridge.getPeerCount() }.getOrDefault(0) == 0) {
                delay(500)
                waited += 500
            }
        } finally {
            // This is in finally, so cancellation or an exception still clears the indicator.
            isRefreshing.value = false
        }
    }
}
