package io.calmetia.service

import android.content.Context
import android.content.Intent
import android.util.Log
import app.wallet2.WalletManager
import app.wallet2.WalletManagerEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for the wallet manager's next event, then up to 5s for the previous sync service to
 * go away, and starts the sync service for the next wallet.
 */
internal suspend fun startServiceContinuation(
    context: Context,
    walletManager: WalletManager,
) {
    // Returns on the first peer-count change, a Disconnect, or the end of the flow; the event is
    // discarded.
    walletManager.events
        .takeWhile { it !is WalletManagerEvent.Disconnect }
        .firstOrNull { it is WalletManagerEvent.PeerCountChange }
    // After 5s the start goes ahead even if the old service still reports created.
    withTimeoutOrNull(5_000L) {
        while (SyncService.serviceCreated.get()) {
            delay(100L)
        }
    }

    try {
        context.startForegroundService(Intent(context, SyncService::class.java))
    } catch (t: Throwable) {
        Log.e("SyncService", "start for the next wallet threw", t)
    }
}
