/*
 * Runs SyncService's periodic peer maintenance: once the status store reports ready, it ticks
 * every 10 s until the scope stops being active. Each tick hands one keep-alive to the sync
 * executor, guarded by the shared nativeInFlight flag so that at most one is pending. On multiples
 * of 3 and 30 ticks it starts periodic jobs. It then recovers from stretches with no peers, by
 * falling back from Tor and recreating the peer manager. Until a first sync completes, it also
 * watches block heights to decide when to publish Synced. Cross-tick state lives on the shared
 * SyncService, except two loop-local counters.
 */
package io.calmetia.service

import android.util.Log
import device.DeviceConditions
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import settings.PeerSettings
import status.Synced
import status.Syncing
import kotlin.math.abs

internal class PeerKeepAliveLoop(private val r: SyncService) {

    suspend fun run(coroutineScope: CoroutineScope) {
        // Suspends until ready emits true, so no tick runs against an unready status store.
        r.syncStatusStore.ready.first { it }
        // Counts zero-peer ticks that were not deferred for Tor; it is reset by any tick with
        // peers and by a recreate.
        var consecutiveZeroPeers = 0
        var tickIdx = 0L
        while (coroutineScope.isActive) {
            // One tick every 10 s.
            delay(10_000L)
            // Incremented before the modulo checks, so the first tick is 1 and the 3-tick jobs
            // first run on tick 3.
            tickIdx++
            r.lastKeepaliveTickAt = System.currentTimeMillis()

            // The keep-alive runs on the sync executor; a tick never queues behind
            // one that is still in native code.
            synchronized(r) {
                // A set flag means an earlier keep-alive has not released it yet, so only the
                // submission is skipped and the rest of the tick still runs.
                if (!r.nativeInFlight.compareAndSet(false, true)) {
                    val sinceLastSaveS =
                        if (r.lastSaveAt > 0) (System.currentTimeMillis() - r.lastSaveAt) / 1000 else -1L
                    // A failure here falls back to "unknown", so building the log line cannot
                    // throw inside the lock.
                    val holderInfo = runCatching { NativeBridge.lockHolderInfo() }
                        .getOrNull() ?: "unknown"
                    Log.w("SyncService", "keepAlivePeers still in JNI after ${sinceLastSaveS}s " +
                            "— skipping this tick (native peer lock held by " +
                            "$holderInfo; not queueing behind it)")
                    // Leaves only the synchronized block, not the loop.
                    return@synchronized
                }
                try {
                    // Executor.execute throws when the task is rejected, for example after
                    // shutdown.
                    r.syncExecutor.execute { r.keepAlivePeers() }
                } catch (e: Throwable) {
                    // Nothing was queued, so release the flag taken above.
                    r.nativeInFlight.set(false)
                }
            }
            // Every 3rd tick (~30 s).
            val koefficient = tickIdx % 3
            // Under device constraints only the balance refresh is skipped; reconcileFreezeState
            // below still runs.
            if (koefficient == 0L && !DeviceConditions.isConstrained(r)) {
                coroutineScope.launch(Dispatchers.IO) { r.refreshBalance() }
            }
            // Any failure is swallowed.
            if (koefficient == 0L) { runCatching { r.reconcileFreezeState() } }
            // Every 30 ticks (~5 min).
            val tick30 = tickIdx % 30
            if (tick30 == 0L) r.persistPeerPenalties()

            // getPeerCount is called again here, at 64 and at 71, so each check may see a
            // different count.
            if (tick30 == 0L && NativeBridge.getPeerCount() > 0) {
                coroutineScope.launch(Dispatchers.IO) { r.refreshUtxoFreshness() }
            }

            if (koefficient == 0L && NativeBridge.getPeerCount() > 0 &&
                r.unwedgeSweepStarted.compareAndSet(false, true)) {
                coroutineScope.launch { r.runUnwedgeSweep() }
            }

            // A throw below is logged and the loop goes on with the next tick.
            try {
                val peerCount = NativeBridge.getPeerCount()
                if (peerCount == 0) {
                    // Becomes true only when this tick recreated the peer manager, and gates the
                    // settings re-apply at 116.
                    var cleanSlateSuccess = false
                    // torRetryCount is kept on the service across ticks and is cleared at 123 once
                    // peers appear, so 15 straight peerless ticks take about 150 s.
                    if (r.socksProxyActive) {
                        // Tor is routing traffic but no peers are connected; after 15
                        // such ticks, drop Tor and connect directly.
                        r.torRetryCount++
                        if (r.torRetryCount >= 15) {
                            Log.w("SyncService", "Tor proxy appears dead " +
                                    "(${r.torRetryCount} failures) — clearing proxy, " +
                                    "connecting directly")
                            r.torManager.stop()
                            NativeBridge.clearSocksProxy()
                            // Cleared after the native proxy is removed, so the Tor-deferral check
                            // below no longer sees an active proxy.
                            r.socksProxyActive = false
                            r.torRetryCount = 0
                            r.fallBackToClearnet()
                            Log.i("SyncService", "Continuing without Tor — " +
                                    "user can re-enable from Settings")
                        }
                    }
                    // Tor is on but the proxy is not applied yet: skip the reconnect
                    // rather than connect without it.
                    if (r.torManager.isEnabled() && !r.socksProxyActive
                        && !SyncService.torProxyReady.value) {
                        // The zero-peer counter is not bumped here, so deferred ticks never count
                        // toward a recreate.
                        Log.d("SyncService", "Tor enabled but proxy not ready — deferring " +
                                "peer connect to avoid a direct-before-Tor leak")
                    } else {
                        consecutiveZeroPeers++
                        // 3 ticks in a row without peers: recreate the peer manager.
                        if (consecutiveZeroPeers >= 3) {
                            // For example, ticks 1, 2 and 3 with no peers and no deferral raise
                            // the counter to 3, and the third tick recreates.
                            Log.w("SyncService", "0 peers for $consecutiveZeroPeers cycles — " +
                                    "light reconnect isn't recovering, forcing a clean peer-manager recreate")
                            r.destroyPeerManager()
                            // An init failure is swallowed; forceReconnect is still attempted, and
                            // cleanSlateSuccess is set regardless.
                            runCatching { r.initPeerManager(PeerSettings.forInit(r)) }
                            try {
                                NativeBridge.forceReconnect()
                            } catch (_: Throwable) {
                            }
                            cleanSlateSuccess = true
                            consecutiveZeroPeers = 0
                        }
                        Log.i("SyncService", "No peers connected, re-injecting filter peers and reconnecting")
                        // Runs on every non-deferred zero-peer tick, whether or not a recreate
                        // happened.
                        r.injectFilterPeers()
                        r.tryConnectPeers()
                        NativeBridge.startSync()
                        if (cleanSlateSuccess) {
                            runCatching { SyncService.applySyncSettings(PeerSettings.forSync(r)) }
                        }
                    }
                } else {
                    // Peers are connected — reset the retry streaks.
                    consecutiveZeroPeers = 0
                    if (r.socksProxyActive) r.torRetryCount = 0
                    // Restarts sync while peers exist, no first sync is recorded and progress is
                    // below 1.
                    if (!r.syncedBefore && r.syncProgress() < 1.0f) {
                        NativeBridge.startSync()
                    }
                }

                // All height tracking stops once syncedBefore is true.
                if (!r.syncedBefore) {
                    val lastBlockHeight = NativeBridge.getLastBlockHeight()
                    val estimatedBlockHeight = NativeBridge.getEstimatedBlockHeight()
                    // For example, last 24_300_000 and estimate 24_300_010: 24_300_000 <
                    // 24_300_005, so Syncing is published with a ratio of about 0.9999996.
                    if (lastBlockHeight > 0L && estimatedBlockHeight > 0L &&
                        lastBlockHeight < estimatedBlockHeight - 5) {
                        r.syncStatusStore.update(
                            Syncing(lastBlockHeight.toFloat() / estimatedBlockHeight, lastBlockHeight)
                        )
                    }
                    val lowestNeeded = try {
                        NativeBridge.getLowestNeededHeight()
                    } catch (_: Throwable) {
                        // A failure yields 0, which forces scanCaughtUp to false.
                        0L
                    }
                    // The filter scan has reached the last 10 blocks.
                    val scanCaughtUp = lowestNeeded > 0L && lowestNeeded - 1L >= estimatedBlockHeight - 10L
                    // 24250000 is the checkpoint floor below which the tip is not trusted.
                    val atTip = lastBlockHeight >= 24_250_000L &&
                            lastBlockHeight >= estimatedBlockHeight - 5 && scanCaughtUp
                    // Any tick off the tip restarts the at-tip streak.
                    if (!atTip) r.atTipTicks = 0
                    if (lastBlockHeight >= 24_250_000L && lastBlockHeight >= estimatedBlockHeight - 5 &&
                        !scanCaughtUp) {
                        // For example, an estimate of 24_300_010 and lowestNeeded of 24_299_001
                        // give 1010 unscanned blocks.
                        val unscanned = estimatedBlockHeight - lowestNeeded + 1L
                        // Zero means nothing has been logged yet, so the first gap is always
                        // logged.
                        val lastLogged = r.lastLoggedUnscanned
                        // Logs again only once the gap moved by 500 blocks.
                        if (lastLogged == 0L || abs(unscanned - lastLogged) >= 500L) {
                            r.lastLoggedUnscanned = unscanned
                            Log.i("SyncService", "headers at tip ($lastBlockHeight) but CF scan frontier is " +
                                    "$lowestNeeded ($unscanned blocks unscanned) — NOT marking complete")
                        }
                    }
                    if (lastBlockHeight > 0L && estimatedBlockHeight > 0L && atTip) {
                        // Needs three consecutive at-tip ticks, about 30 s.
                        val ticksAtTip = r.atTipTicks + 1
                        r.atTipTicks = ticksAtTip
                        // Marks complete after 3 ticks at the tip.
                        if (ticksAtTip >= 3 && r.completionCheckInFlight.compareAndSet(false, true)) {
                            try {
                                if (r.passesTransactionCheckpoint()) {
                                    r.syncedBefore = true
                                    r.reachedTip = true
                                    r.syncStatusStore.update(Synced)
                                    // Each tick is 10 s, so atTipTicks × 10 gives the approximate
                                    // time spent at the tip.
                                    Log.i("SyncService", "At chain tip (height=$lastBlockHeight est=" +
                                            "$estimatedBlockHeight) for ${r.atTipTicks * 10}s — marking complete")
                                } else {
                                    // The streak restarts, so three more at-tip ticks are needed
                                    // before the checkpoint is retried.
                                    r.atTipTicks = 0
                                    Log.w("SyncService",
                                        "At tip but transaction checkpoint failed — keeping sync incomplete")
                                }
                            } finally {
                                r.completionCheckInFlight.set(false)
                            }
                        }
                    } else if (lastBlockHeight > 0L && estimatedBlockHeight > 0L &&
                        lastBlockHeight >= estimatedBlockHeight - 5 && lastBlockHeight < 24_250_000L) {
                        Log.i("SyncService", "peers report tip=$estimatedBlockHeight, below checkpoint floor " +
                                "24250000 — NOT marking complete, continuing to sync past stale peers")
                        // Launched on serviceScope, not the loop's scope, on every tick that meets
                        // this branch.
                        r.serviceScope.launch(Dispatchers.IO) { r.replaceStalePeers() }
                    }
                }
                // Reached on every tick whose body did not throw, including ticks that skipped the
                // keep-alive.
                r.publishStatus(r.syncProgress(), peerCount)
            } catch (t: Throwable) {
                Log.e("SyncService", "peer-keepalive tick threw — continuing", t)
            }
        }
    }
}
