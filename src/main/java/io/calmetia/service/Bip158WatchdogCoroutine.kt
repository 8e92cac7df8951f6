/*
 * Polls native sync state every 15 seconds until the compact-filter chain has caught up with the
 * block headers, then returns. Each pass reads the filter tip, block tip, estimated height and
 * lowest-needed frontier from NativeBridge, with any throw read as zero, and keeps its own
 * timestamps of when each last moved. When a stall persists, recovery escalates in steps: a
 * one-time wedge reset, then a re-anchor of the filter chain at the block floor, then up to three
 * full wipes of filter and ledger state. It shares pendingFilterHeaders, cfLedgerDirty and
 * pendingCfLedger with SyncService, and FilterChainPersistCoroutine reads the same fields.
 */
package io.calmetia.service

import android.content.Context
import android.util.Log
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.util.AppUtils
import sync.FilterReset
import app.sync.SyncStore

class Bip158WatchdogCoroutine(private val syncService: SyncService) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val startTime = System.currentTimeMillis()
        val isTestnet = AppUtils.isTestnet(syncService)

        val ctx: Context = syncService
        val isCustomNode = ctx.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
            .getBoolean("custom_node_enabled" + AppUtils.testnetSuffix(ctx), false)

        // These start-of-run readings are the baseline for cfTipAdvanced, so if the filter tip
        // never rises above it, the run can end as healthy only through blocksCaughtUp.
        val cfTipAtStart = try {
            NativeBridge.getCFChainTipHeight()
        } catch (e: Throwable) {
            0
        }
        val lastBlockTipAtStart = try {
            NativeBridge.getLastBlockHeight()
        } catch (e: Throwable) {
            0L
        }
        val convoyStallThreshold = syncService.convoyStallThresholdMs()
        // The frontier value and the time it last changed are fed back through
        // SyncTiming.nextTipState on every pass, and lowestNeededStillFor is derived from that
        // pair.
        var lastLowestNeeded = try {
            NativeBridge.getLowestNeededHeight()
        } catch (e: Throwable) {
            0L
        }
        var lowestNeededChangeTime = startTime

        var previousCfTip = cfTipAtStart
        var previousBlockTip = lastBlockTipAtStart
        // These two values move only on a new maximum, so a tip that falls back and regrows to an
        // old height still counts as stuck.
        var cfTipMaxSeen = cfTipAtStart
        var cfTipLastAdvanceTime = startTime
        var blockTipLastAdvanceTime = startTime
        // This flag is set only by a successful re-anchor and is never cleared, so REANCHOR can
        // fire at most once per run; later recovery depends on heal attempts.
        var reanchorPending = false
        var lastReanchorTime = 0L
        var wedgeRecoveryDone = false
        var healAttempts = 0
        var lastHealTime = 0L
        var peerPickIndex = 0

        while (true) {
            // The delay comes first, so the first check happens 15 s after start.
            delay(15_000L)
            val cfTip = try {
                NativeBridge.getCFChainTipHeight()
            } catch (e: Throwable) {
                0
            }

            val lastBlockTip = try {
                NativeBridge.getLastBlockHeight()
            } catch (e: Throwable) {
                0L
            }

            // For example, a block tip of 1000 and a filter tip of 950 give a gap of 50. A failed
            // filter-tip read (0) makes the gap equal to the whole block tip.
            val gap = lastBlockTip - cfTip.toLong()
            val elapsed = System.currentTimeMillis() - startTime

            val cfTipAdvanced = cfTip > cfTipAtStart

            val estimated = try {
                NativeBridge.getEstimatedBlockHeight()
            } catch (e: Throwable) {
                0L
            }
            // For example, with an estimate of 20000 the blocks count as caught up from height
            // 19950 onward. An estimate of 0 never counts.
            val blocksCaughtUp = estimated > 0 && lastBlockTip >= estimated - 50

            // Leaving the loop is the only normal way out of run.
            if (gap <= 100 && (cfTipAdvanced || blocksCaughtUp)) {
                Log.i("SyncService", "BIP158 watchdog: healthy (cfTip ${cfTipAtStart}→${cfTip}, blockTip=${lastBlockTip}, gap=${gap}, blocksCaughtUp=${blocksCaughtUp}, after ${elapsed}ms)")
                break
            }

            // This compares against the previous pass, not the start, and decides whether this
            // cycle logs as progressing.
            val cfTipGrewThisWatchdogCycle = cfTip > previousCfTip
            val nowMs = System.currentTimeMillis()
            val blockTipAdvanced = lastBlockTip > previousBlockTip
            if (blockTipAdvanced) {
                blockTipLastAdvanceTime = nowMs
            }
            if (cfTip > cfTipMaxSeen) {
                cfTipMaxSeen = cfTip
                cfTipLastAdvanceTime = nowMs
            }

            val lowestNeeded = try { NativeBridge.getLowestNeededHeight() } catch (e: Throwable) { 0L }
            val decision = SyncTiming.nextTipState(
                lastLowestNeeded,
                lowestNeededChangeTime,
                lowestNeeded,
                nowMs,
            )
            lastLowestNeeded = decision.frontier
            lowestNeededChangeTime = decision.lastChangeMs
            val lowestNeededStillFor = nowMs - lowestNeededChangeTime

            val convoyAbandonment = try {
                NativeBridge.getConvoyAbandonmentPending()
            } catch (e: Throwable) {
                0
            }
            // This is measured from the last new maximum, not from the last change.
            val cfChainStuckFor = nowMs - cfTipLastAdvanceTime

            // cfTip has stopped at its maximum while blockTip keeps climbing:
            // drop the filter chain and recreate the manager (done at most once).
            if (!wedgeRecoveryDone && blockTipAdvanced && cfTipMaxSeen > 0 &&
                cfChainStuckFor >= 120_000L && lowestNeededStillFor >= 120_000L &&
                (convoyAbandonment <= 0 || lowestNeededStillFor >= convoyStallThreshold)
            ) {
                // All of these must hold together: two minutes with no new maximum and no frontier
                // change, and a block tip that moved this pass. A pending convoy abandonment
                // defers the reset until the frontier has been still for longer than
                // convoyStallThreshold.
                Log.w("SyncService", "BIP158 watchdog: cfTip WEDGED at net-max $cfTipMaxSeen for ${cfChainStuckFor / 1000}s while blockTip climbs ($lastBlockTip) — dropping diverged filter chain + recreating manager to re-fetch cfheaders")
                val reset = FilterReset(true, false)
                SyncStore.clearHeaders(syncService)
                // Nulling the pending headers and clearing the dirty flag keeps the persist
                // coroutine from writing stale headers back after the clear.
                syncService.pendingFilterHeaders = null
                syncService.cfLedgerDirty = false
                wedgeRecoveryDone = true
                syncService.recreateNearTip("cf-chain wedged")
                // The reset object's clearsLowestNeeded flag decides whether the frontier baseline
                // is zeroed.
                if (reset.clearsLowestNeeded) {
                    lastLowestNeeded = 0L
                }
                // This restarts the frontier windows. The tips are set here because continue skips
                // the update at the end of the loop.
                lowestNeededChangeTime = nowMs
                previousCfTip = cfTip
                previousBlockTip = lastBlockTip
                continue
            }

            if (cfTipGrewThisWatchdogCycle) {
                Log.d("SyncService", "BIP158 watchdog: progressing (cfTip=${cfTip}, blockTip=${lastBlockTip}, gap=${gap}, elapsed=${elapsed}ms) — keeping poll alive")
            } else if (blocksCaughtUp) {
                // A failed read gives 0 peers, which blocks the heal below.
                val peerCount = try { NativeBridge.getPeerCount() } catch (e: Throwable) { 0 }
                val timeSinceReanchor = nowMs - lastReanchorTime

                // Still stuck after a re-anchor: wipe all persisted filter state
                // and re-fetch cleanly, at most three times.
                if (blocksCaughtUp && peerCount > 0 && reanchorPending && timeSinceReanchor >= 60_000L &&
                    healAttempts < 3 &&
                    cfChainStuckFor >= 90_000L && lowestNeededStillFor >= 90_000L &&
                    (convoyAbandonment <= 0 || lowestNeededStillFor >= convoyStallThreshold) &&
                    nowMs - lastHealTime >= 240_000L
                ) {
                    // A heal needs a re-anchor at least 60 s old, fewer than three earlier heals,
                    // 90 s without filter or frontier progress, and 4 minutes since the last heal.
                    healAttempts++
                    val canon = syncService.pickFilterPeer(peerPickIndex)
                    // The index grows with each heal, so each attempt passes a different index to
                    // pickFilterPeer.
                    peerPickIndex++
                    val pinNote = if (canon != null) " via pinned canon ${canon.first}:${canon.second}" else " (no canon peer cached)"
                    Log.w("SyncService", "BIP158 watchdog: filter chain WEDGED at $cfTip after re-anchor (heal $healAttempts/3) — persisted chain looks corrupt; wiping ALL filter state + clean re-fetch$pinNote")
                    SyncStore.clearHeaders(syncService)
                    syncService.pendingFilterHeaders = null
                    syncService.cfLedgerDirty = false
                    // The generation bump and both ledger deletions run inside one ledgerLock
                    // block, so other holders of that lock see them as a unit.
                    synchronized(SyncStore.ledgerLock) {
                        SyncStore.ledgerGeneration++
                        runCatching { SyncStore.ledgerFile(syncService).delete() }
                        runCatching { SyncStore.ledgerTempFile(syncService).delete() }
                    }
                    // With no pending ledger, the persist coroutine has nothing to write for the
                    // wiped state.
                    syncService.pendingCfLedger = null
                    // Reset the chain to the block floor.
                    runCatching { NativeBridge.reanchorCompactFilterChainAtFloor() }
                    lastHealTime = nowMs
                    syncService.recreateNearTip("recovery")
                    // The peer is pinned only after the manager has been recreated.
                    if (canon != null) {
                        runCatching { NativeBridge.setPinnedPeer(canon.first, canon.second, false) }
                    }
                    lastLowestNeeded = 0L
                    lowestNeededChangeTime = nowMs
                    // Zeroing the maximum and the previous tip means any filter height reached
                    // after the wipe counts as progress.
                    cfTipMaxSeen = 0
                    cfTipLastAdvanceTime = nowMs
                    previousCfTip = 0
                    previousBlockTip = lastBlockTip
                    continue
                }

                // Before two minutes have passed since start, a stuck tip is only logged.
                if (elapsed >= 120_000L) {
                    val state = if (syncService.reanchorAllowed && !reanchorPending &&
                        lowestNeededStillFor >= 120_000L &&
                        (convoyAbandonment <= 0 || lowestNeededStillFor >= convoyStallThreshold)
                    ) {
                        FilterReanchorState.REANCHOR
                    } else if (reanchorPending && timeSinceReanchor < 60_000L) {
                        FilterReanchorState.AWAIT_REANCHOR
                    } else {
                        FilterReanchorState.STAY_ON_FILTERS
                    }
                    when (state) {
                        FilterReanchorState.REANCHOR -> {
                            val didReanchor = try {
                                NativeBridge.reanchorCompactFilterChainAtFloor()
                            } catch (t: Throwable) {
                                Log.e("SyncService", "BIP158 watchdog: re-anchor threw", t)
                                false
                            }
                            // Stored headers are cleared only when the re-anchor succeeded.
                            // Resetting the frontier time restarts the windows that the heal
                            // branch checks.
                            if (didReanchor) {
                                SyncStore.clearHeaders(syncService)
                                syncService.pendingFilterHeaders = null
                                syncService.cfLedgerDirty = false
                                Log.i("SyncService", "BIP158 watchdog: re-anchored filter chain at block floor (cfTip was $cfTip, below floor) — staying on filters")
                                reanchorPending = true
                                lastReanchorTime = nowMs
                                lowestNeededChangeTime = nowMs
                            } else {
                                Log.d("SyncService", "BIP158 watchdog: cfheaders stuck at $cfTip (gap=$gap) — staying on filters (bloom removed; re-anchor is the only recovery)")
                            }
                        }
                        FilterReanchorState.AWAIT_REANCHOR ->
                            Log.d("SyncService", "BIP158 watchdog: awaiting first cfheaders append after re-anchor (${timeSinceReanchor}/60000ms) — staying on filters")
                        FilterReanchorState.STAY_ON_FILTERS ->
                            Log.d("SyncService", "BIP158 watchdog: cfheaders stuck at $cfTip (gap=$gap) — staying on filters (bloom removed; re-anchor is the only recovery)")
                    }
                } else {
                    Log.d("SyncService", "BIP158 watchdog: gap=$gap, cfTip stuck at $cfTip while blockTip=$lastBlockTip (caught up) — awaiting cf progress")
                }
            } else {
                // Header sync still catching up — don't start filter recovery yet.
                Log.d("SyncService", "BIP158 watchdog: header sync still catching up (blockTip=${lastBlockTip}, est=${estimated}, cfTip=${cfTip}) — staying on filters (${elapsed}ms)")
            }

            // These run on every pass that does not break or continue, so the next pass compares
            // against this one.
            previousCfTip = cfTip
            previousBlockTip = lastBlockTip
        }
    }
}
