package sync

import io.calmetia.core.model.SyncStage

/** Sync stage, scanned and target heights, progress 0..1, and whether a catch-up has settled. */
data class SyncProgress(
    val stage: SyncStage,
    val scannedHeight: Long,
    val targetHeight: Long,
    val progress: Float,
    val settled: Boolean
)
