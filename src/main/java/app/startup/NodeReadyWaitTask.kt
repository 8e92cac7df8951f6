package app.startup

import D6.M_2
import D6.i
import app.deferred.ProxySettings
import app.node.NodeReadiness
import app.tor.Pending
import io.calmetia.MainActivity
import kotlinx.coroutines.delay

/**
 * Waits on the wallet state, then for the proxy to leave its pending
 * state, and then starts the node readiness check.
 */
class NodeReadyWaitTask(private val activity: MainActivity) {

    suspend fun run() {
        val walletManager = activity.walletManager

        // Suspends on the wallet state flow before going further.
        M_2(walletManager.state, 2).i()

        // Poll every 2s while the proxy is still pending.
        while (ProxySettings.exposureOf(activity.torManager) is Pending) {
            // No upper bound. The loop ends only when the proxy stops being pending or the
            // coroutine is cancelled.
            delay(2_000L)
        }

        val context = activity.applicationContext
        val dgbNodeClient = activity.dgbNodeClient
        val assetManager = activity.assetManager
        // onReady uses the client and asset manager read before the check starts.
        NodeReadiness.checkReadiness(
            context = context,
            onReady = { dgbNodeClient.attach(assetManager) }
        )
    }
}
