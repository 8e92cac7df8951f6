/*
 * Serves as the transform step of flow operators, with an integer kind, fixed when the object is
 * built, choosing what it does. Kind 0 forwards an AssetViewModel's stored-transaction flow for
 * the asset id it receives. Kinds 1 to 3 call the stored suspend function, either on the argument
 * itself or on two or three values taken from an argument array, and emit the result. Any other
 * kind treats the host as a WalletViewModel and turns an 11-element array of sync readings into
 * one SyncProgressInfo. The secondary constructors set kind 1 or 3 from the function's arity; a
 * host or array that does not match its kind fails at the cast.
 */
package app.ui.wallet

import app.uri.SyncProgressInfo
import io.calmetia.core.model.SyncStage
import io.calmetia.core.model.SyncState
import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.sync.AbandonedBand
import app.util.AppUtils

/**
 * Flow step shared by several flow pipelines; [kind] selects the step and [host]
 * holds what that step works on.
 */
@Suppress("UNCHECKED_CAST")
class AssetFlowContinuation(
    private val kind: Int,
    private val host: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    constructor(transform: suspend (Any?) -> Any?) : this(1, transform)

    constructor(transform: suspend (Any?, Any?) -> Any?) : this(3, transform)

    override suspend fun invoke(collector: FlowCollector<Any?>, arg: Any?) {
        when (kind) {
            // Transactions of the selected asset
            0 -> collector.emitAll(
                (host as AssetViewModel).assetManager.transactionDao.observeForAsset(arg as String)
            )
            1 -> collector.emit((host as suspend (Any?) -> Any?)(arg))
            2 -> {
                // The array must hold at least three elements, in the order the function takes
                // them.
                val p = arg as Array<*>
                collector.emit((host as suspend (Any?, Any?, Any?) -> Any?)(p[0], p[1], p[2]))
            }
            3 -> {
                val p = arg as Array<*>
                collector.emit((host as suspend (Any?, Any?) -> Any?)(p[0], p[1]))
            }
            else -> {
                val wvm = host as WalletViewModel
                val p = arg as Array<*>
                val syncState = p[0] as SyncState
                val blockHeight = p[1] as Int
                val networkHeight = p[2] as Long
                val txs = p[3] as List<*>
                val chainHeight = p[4] as Long
                val lastTimestamp = p[5] as Long
                val startTimestamp = p[6] as Long?
                val headerHeightRaw = p[7] as Long
                val pinnedHeight = p[8] as Long
                val peerTail = p[9] as Long
                val abandoned = p[10] as AbandonedBand?

                val frontier = AppUtils.offsetConstraints(
                    syncState, blockHeight, chainHeight, lastTimestamp, headerHeightRaw,
                    pinnedHeight, peerTail, startClamped = abandoned != null,
                    isSyncing = wvm.isSyncing
                )
                // The sync flag is only ever cleared here, never set, and the clearing happens
                // before the estimate below is worked out.
                if (frontier.stage == SyncStage.Synced ||
                    frontier.abandonedBandHolding
                ) wvm.isSyncing = false

                // Height for the estimate: peer tail first, then pinned height, then chain height
                val effectiveHeight = when {
                    // With peerTail 0, pinnedHeight 5000 and chainHeight 4800, the estimate uses
                    // 5000.
                    peerTail > 0 -> peerTail
                    pinnedHeight > 0 -> pinnedHeight
                    else -> chainHeight
                }

                // Seconds left, from the rate since the first recorded sample once it is at least 10 s old
                val target = frontier.targetBlock
                // Example: first sample (t0, 1000), now t0+20000 ms, height 1400, target 2400, so
                // the rate is 400/20000 = 0.02 blocks per ms and the result is 1000/0.02/1000 = 50
                // s.
                val eta = if (target > 0 && effectiveHeight > 0 && effectiveHeight < target) {
                    val now = System.currentTimeMillis()
                    // The samples are copied while wvm.lock is held, and only the first one is
                    // read, so the rate is averaged over the whole recorded window.
                    val snapshot = synchronized(wvm.lock) { wvm.mutex.toList() }
                    if (snapshot.size >= 2) {
                        val (firstTime, firstHeight) = snapshot.first()
                        val elapsed = now - firstTime
                        val delta = effectiveHeight - firstHeight
                        if (elapsed >= 10_000 && delta > 0) {
                            val rate = delta.toDouble() / elapsed
                            if (rate > 0) ((target - effectiveHeight) / rate / 1000.0).toLong() else null
                        } else null
                    } else null
                } else null

                // Clamped at zero, so a current block past the target reports 0 blocks remaining
                // rather than a negative count.
                val syncBlocksRemaining =
                    (frontier.targetBlock - frontier.currentBlock).coerceAtLeast(0L)
                collector.emit(
                    SyncProgressInfo(
                        frontier.stage, frontier.currentBlock, frontier.targetBlock,
                        frontier.progressFraction, txs.size, networkHeight, eta,
                        blockHeight, startTimestamp, syncBlocksRemaining,
                        abandonedBand = abandoned,
                        awaitingPeerTip = frontier.abandonedBandHolding
                    )
                )
            }
        }
    }
}
