/*
 * Snapshot of sync stage, current block against target, progress fraction and holding flag.
 */
package app.uri

import io.calmetia.core.model.SyncStage

data class SyncFrontier(
    val stage: SyncStage,
    val currentBlock: Long,
    val targetBlock: Long,
    val progressFraction: Float,
    val abandonedBandHolding: Boolean,
)
