/*
 * Fuller sync progress snapshot that adds match count, running satoshi balance, optional ETA and
 * recovery timestamp, peer count, blocks behind and any abandoned band.
 */
package app.uri

import app.sync.AbandonedBand
import io.calmetia.core.model.SyncStage

data class SyncProgressInfo(
    val stage: SyncStage,
    val currentBlock: Long,
    val targetBlock: Long,
    val progressFraction: Float,
    val matchCount: Int,
    val runningBalanceSat: Long,
    val etaSeconds: Long?,
    val peerCount: Int,
    val recoveryFromTimestamp: Long?,
    val blocksBehind: Long,
    val abandonedBand: AbandonedBand?,
    val abandonedBandHolding: Boolean,
)
