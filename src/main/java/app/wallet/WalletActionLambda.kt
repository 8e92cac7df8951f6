/*
 * Runs one wallet action, picked by an index fixed at construction, as a plain () -> Unit
 * callback. Indices 0 and 2 ask SyncService, as a foreground service, for two different session
 * actions and only log a failed start. Index 1 flips and saves balance hiding, 3 starts a fast
 * rescan once onboarding is complete, and 4 opens ExternalLauncher. Any other index reveals and
 * loads the block count.
 */
package app.wallet

import app.util.ExternalLauncher
import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class WalletActionLambda(
    private val viewModel: WalletViewModel,
    private val actionIndex: Int
) : () -> Unit {
    override operator fun invoke() {
        when (actionIndex) {
            // Retry sync via Tor through SyncService's RETRY_TOR action.
            2 -> {
                // Catching Throwable keeps a refused service start from crashing the tap; the
                // error is only logged.
                try {
                    val intent = android.content.Intent(
                        viewModel.application,
                        io.calmetia.service.SyncService::class.java
                    ).setAction("io.calmetia.service.RETRY_TOR")
                    viewModel.application.startForegroundService(intent)
                } catch (e: Throwable) {
                    android.util.Log.e("WalletVM", "retryTor: startForegroundService threw", e)
                }
            }

            // Toggle balance visibility and persist it to the dgb_privacy prefs.
            1 -> {
                // The flag is written to prefs before the state changes. apply() saves
                // asynchronously, so the UI flips at once either way.
                val newVal = !viewModel.balanceHiddenState.value
                viewModel.application.getSharedPreferences("dgb_privacy", android.content.Context.MODE_PRIVATE)
                    .edit().putBoolean("balance_hidden", newVal).apply()
                viewModel.balanceHiddenState.value = newVal
            }

            // Temporarily use public peers through SyncService's
            // OWN_NODE_ADDITIVE_SESSION action.
            0 -> {
                try {
                    val intent = android.content.Intent(
                        viewModel.application,
                        io.calmetia.service.SyncService::class.java
                    ).setAction("io.calmetia.service.OWN_NODE_ADDITIVE_SESSION")
                    viewModel.application.startForegroundService(intent)
                } catch (e: Throwable) {
                    android.util.Log.e("WalletVM", "temporarilyUsePublicPeers: startForegroundService threw", e)
                }
            }

            3 -> {
                // The onboarding check runs inside the launched coroutine, so a tap before
                // onboarding finishes starts no rescan.
                viewModel.viewModelScope.launch {
                    if (viewModel.hasCompletedOnboarding()) {
                        viewModel.triggerFastRescan()
                    }
                }
            }

            4 -> {
                val ctx = viewModel.application
                ExternalLauncher.open(ctx)
            }

            // Reveal the block count once and load it in the background
            else -> {
                // The flag is set before the launch, so repeated taps while it stays true start no
                // second load.
                if (!viewModel.blockCountState.value) {
                    viewModel.blockCountState.value = true
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadBlockCount()
                    }
                }
            }
        }
    }
}
