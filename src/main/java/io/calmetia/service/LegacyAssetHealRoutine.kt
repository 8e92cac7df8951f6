/*
 * Runs a maintenance pass over stored asset rows. It starts with a native transaction sweep and a
 * spend warm-up, then tells a change-row reconcile whether the node looks healthy. Only a healthy
 * node goes on to three prune passes and a one-time legacy heal. Each later step sits in its own
 * try, so a failure is logged and the next step still runs. The outer finally clears the service's
 * sweepInFlight flag on every exit, including the early returns.
 */
package io.calmetia.service

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.asset.AssetManager
import app.asset.LegacyHealBlock
import app.asset.NativeOutputsEmptyCheck
import app.asset.NativeOutputsMissingCheck
import app.asset.OutpointSpentState
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope

private const val TAG = "SyncService"

/**
 * Asset-state maintenance pass run for [SyncService]. Each step logs its own
 * failure and the pass goes on; the service's in-flight flag is cleared at the end.
 */
class LegacyAssetHealRoutine(private val service: SyncService) {
    suspend fun CoroutineScope.run() {
        try {
            try {
                service.assetManager.sweepKnownTransactions()
            } catch (t: Throwable) {
                Log.w(TAG, "native sweep threw", t)
            }
            service.warmUpSpendPass()
            // The destructive prune passes below only run when the node looks fully synced.
            val restartPending = service.restartPending
            val peerCount = NativeBridge.getPeerCount()
            val syncProgress = service.computeSyncProgress()
            val walletLoaded = NativeBridge.isWalletLoaded()
            // A failing native height call falls back to 0, which makes healthy false, because low
            // and tip must both be positive.
            val low = runCatching { NativeBridge.getLowestNeededHeight() }.getOrDefault(0L)
            // Tip takes the higher of the last and estimated block heights, so the gap check uses
            // the furthest known height.
            val tip = maxOf(
                runCatching { NativeBridge.getLastBlockHeight() }.getOrDefault(0L),
                runCatching { NativeBridge.getEstimatedBlockHeight() }.getOrDefault(0L)
            )
            // Healthy needs no pending restart, at least one peer, full sync progress, a loaded
            // wallet and a tip within 100 blocks of the lowest needed height; for example, low 900
            // with tip 1000 passes, while tip 1001 fails.
            val healthy = !restartPending && peerCount > 0 &&
                syncProgress >= 1.0f &&
                walletLoaded &&
                low > 0 && tip > 0 && (tip - low) <= 100
            try {
                // The reconcile runs even when the node is unhealthy; it receives the flag rather
                // than being skipped.
                service.assetManager.pruneUnownedFromChange(healthy)
            } catch (t: Throwable) {
                Log.w(TAG, "asset row reconcile threw", t)
            }
            if (!healthy) return

            try {
                val assetManager = service.assetManager
                assetManager.pruneDeadBroadcastRows(NativeOutputsEmptyCheck(assetManager, null))
            } catch (t: Throwable) {
                Log.w(TAG, "dead-broadcast prune threw", t)
            }

            try {
                val assetManager = service.assetManager
                assetManager.retainLiveUtxoKeys(NativeOutputsMissingCheck(assetManager, null))
            } catch (t: Throwable) {
                Log.w(TAG, "asset prune threw", t)
            }

            try {
                val assetManager = service.assetManager
                val summary = assetManager.pruneUnowned(
                    assetManager.allAddresses,
                    OutpointSpentState(assetManager, null, 1),
                )
                val msg = "pruneUnowned ran: ${summary.candidates.size} candidates, " +
                    "deleted=${summary.deleted}"
                Log.i(TAG, msg)
            } catch (t: Throwable) {
                Log.w(TAG, "pruneUnowned threw", t)
            }

            val prefs: SharedPreferences =
                service.getSharedPreferences("dgb_asset_heal", Context.MODE_PRIVATE)
            // The flag is read only after the prune passes, so those passes run on every healthy
            // pass, while the heal stops once legacy_done is stored.
            if (prefs.getBoolean("legacy_done", false)) return
            // One-time legacy heal; it is not marked done while allowBackgroundSync is set.
            try {
                val changeScripts = AssetManager.changeAddressScripts(service.assetManager)
                val assetManager = service.assetManager
                // While allowBackgroundSync is set, the heal is a dry run and legacy_done stays
                // unset, so the heal repeats on later passes.
                val summary = assetManager.healLegacyUtxos(
                    changeScripts = changeScripts,
                    dryRun = service.allowBackgroundSync,
                    nativeBlock = LegacyHealBlock(assetManager, null),
                )
                if (!service.allowBackgroundSync) {
                    prefs.edit().putBoolean("legacy_done", true).apply()
                }
                Log.i(TAG, "legacyHeal ran: ${summary.candidates.size} candidates")
            } catch (t: Throwable) {
                Log.d(TAG, "legacyHeal threw", t)
            }
        } finally {
            // Reached on early returns and thrown errors alike.
            service.sweepInFlight.set(false)
        }

    }
}
