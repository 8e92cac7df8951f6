package app.sync

import io.calmetia.core.model.SyncStage

/**
 * The wallet tab's sync card state (`WalletContentLambda` kind 10): the stage, whether the sync runs at all
 * ([offline]), the block heights and progress, the peers and the time the sync starts from (seconds).
 */
data class SyncState(
    val stage: SyncStage,
    val offline: Boolean,
    val currentHeight: Long,
    val targetHeight: Long,
    val progress: Float,
    val processedBlocks: Long,
    val etaSeconds: Long?,
    val peerCount: Int,
    val lastPeerActivity: Long,
    val syncFromTime: Long?,
)
