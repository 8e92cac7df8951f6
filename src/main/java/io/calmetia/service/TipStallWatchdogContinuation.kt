package io.calmetia.service

import android.util.Log
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.delay

internal suspend fun tipStallWatchdogContinuation(service: SyncService) {
    // Baselines; a failing native read counts as 0.
    var startupTip = try { NativeBridge.getLastBlockHeight() } catch (e: Throwable) { 0L }
    var startupScan = try { NativeBridge.getLowestNeededHeight() } catch (e: Throwable) { 0L }
    val now0 = System.currentTimeMillis()
    var s = TipStallState(
        startupScan, now0, startupTip, now0,
        startupScan > 1, false, false,
    )
    // Starting at 0 lets the first qualifying check use the fast path without waiting 3m.
    var lastRerequestAt = 0L
    // Native convoy window; falls back to 10000 when unavailable or not positive.
    val convoyWindow = try {
        val window = NativeBridge.getConvoyWindow()
        if (window > 0L) {
            window.toLong()
        } else {
            Log.w("SyncService", "convoy: getConvoyWindow() returned $window — falling back to 10000")
            10_000L
        }
    } catch (t: Throwable) {
        Log.w("SyncService", "convoy: getConvoyWindow() unavailable — falling back to the Kotlin mirror 10000; if the native window was retuned, the watchdogs will misread the gate", t)
        10_000L
    }
    // A stall at or past this ceiling lets tier 2 run even while a convoy abandonment is pending.
    val maxStall = SyncService.keepaliveCeilingMs(service)
    var lastRecoveryAt = 0L
    var fastRetries = 0
    var peerPinned = false

    while (true) {
        // The delay comes first, so stalls are sampled at 60s granularity and the first check is a
        // minute in.
        delay(60_000L)

        val lbh = try { NativeBridge.getLastBlockHeight() } catch (e: Throwable) { 0L }
        val lns = try { NativeBridge.getLowestNeededHeight() } catch (e: Throwable) { 0L }
        val peers = try { NativeBridge.getPeerCount() } catch (e: Throwable) { 0 }
        val abandoning = try { NativeBridge.getConvoyAbandonmentPending() } catch (e: Throwable) { 0 }
        val now = System.currentTimeMillis()

        // Step the stall state: once the arbitrator is seen the scan frontier decides progress,
        // otherwise a block tip advance does. Progress clears the tier 1 flag.
        val arbitratorSeen = lns > 1
        val tipAdvanced = lbh > s.lastTip
        val scanStep = SyncTiming.nextTipState(s.lastScan, s.lastScanChangeMs, lns, now)
        val progressed = if (arbitratorSeen) scanStep.changed else tipAdvanced
        s = TipStallState(
            scanStep.frontier, scanStep.lastChangeMs,
            if (tipAdvanced) lbh else s.lastTip,
            if (tipAdvanced) now else s.lastTipAdvanceMs,
            arbitratorSeen,
            if (progressed) false else s.tier1Fired,
            progressed,
        )
        // A pinned peer is released as soon as progress resumes.
        if (progressed && peerPinned) {
            runCatching { NativeBridge.clearPinnedPeer() }
            peerPinned = false
        }

        val tipStalledMs = now - s.lastTipAdvanceMs
        val stalledMs = if (s.scanArmed) now - s.lastScanChangeMs else tipStalledMs
        // lbh >= lns keeps the gap non-negative; e.g. lns 100000, lbh 110000, window 10000 gives
        // full.
        val windowFull = lns > 1 && lbh >= lns && (lbh - lns) >= convoyWindow
        val scanFrontier = s.lastScan

        // Tier 2: the tier 1 re-request did not help within 40m — recreate the peer manager,
        // at most once an hour, and not while a convoy abandonment is pending unless the
        // stall already exceeds the keepalive ceiling.
        if (peers > 0 && s.tier1Fired && (abandoning <= 0 || stalledMs >= maxStall)
            && SyncTiming.isWithinWindow(stalledMs, tipStalledMs, windowFull, 1_200_000L * 2)
            && now - lastRecoveryAt >= 3_600_000L) {
            Log.w("SyncService", "tip-stall: CF scan frontier still frozen at $scanFrontier (block tip $lbh, W_hdr full=$windowFull) for ${stalledMs / 1000}s after re-request ($peers peers) — recreating peer manager (tier 2)")
            lastRecoveryAt = now
            SyncService.recreateNearTip(service, "recovery")
            // Clearing the flag lets tier 1 fire again, and tier 2 then needs another tier 1
            // first; lastRecoveryAt keeps recreations an hour apart.
            s = TipStallState.withTier1Fired(s, false)
        } else if (peers > 0 && SyncTiming.isWithinWindow(stalledMs, tipStalledMs, windowFull, 1_200_000L) && !s.tier1Fired) {
            // Tier 1: a 20m stall gets one re-request of headers from the tip.
            Log.w("SyncService", "tip-stall: CF scan frontier frozen at $scanFrontier (block tip $lbh, W_hdr full=$windowFull) for ${stalledMs / 1000}s with $peers peers — proactively re-requesting headers (tier 1)")
            runCatching { NativeBridge.rerequestHeadersFromTip() }
            s = TipStallState.withTier1Fired(s, true)
        } else if (peers > 0 && SyncTiming.isWithinWindow(stalledMs, tipStalledMs, windowFull, 180_000L)
            && now - lastRerequestAt >= 180_000L) {
            // Fast path: a 3m stall re-requests headers and pins a filter peer, at most every 3m.
            runCatching { NativeBridge.rerequestHeadersFromTip() }
            // Post-increment: the first pick gets retry index 0.
            val best = SyncService.pickFilterPeer(service, fastRetries++)
            if (best != null) {
                peerPinned = true
                Log.i("SyncService", "tip-stall FAST: scan frozen " + (stalledMs / 1000) + "s, " +
                        peers + " peers — re-request headers + pinning canon filter peer " +
                        best.first + ":" + best.second)
                runCatching { NativeBridge.setPinnedPeer(best.first, best.second, false) }
            } else {
                Log.i("SyncService", "tip-stall FAST: scan frozen " + (stalledMs / 1000) + "s, " +
                        peers + " peers — re-request headers (no validated filter peer in pool to pin)")
            }
            // Updated whether or not a peer was pinned, so the 3m spacing always applies.
            lastRerequestAt = now
        }
    }
}
