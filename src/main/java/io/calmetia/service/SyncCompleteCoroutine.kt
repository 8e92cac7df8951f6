package io.calmetia.service

import android.util.Log
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.model.SyncStage

/**
 * The sync-complete checkpoint: commits the transaction checkpoint, then sweeps native assets and
 * reconciles.
 */
internal suspend fun SyncService.SyncCompleteCoroutine() {
    // Always release the latch, also when the checkpoint commit fails.
    try {
        // On false nothing is marked synced, and the finally still resets the latch so a later
        // completion can try again.
        val synced = persistSyncCompletion()
        if (synced) {
            // Route the completion only after the transaction checkpoint is durable.
            syncedBefore = true
            caughtUpOnce = true
            walletManager.syncStage.value = SyncStage.Synced
            Log.i("SyncService", "Sync complete — durable transaction checkpoint committed")
            // A progress of 1f reports sync as fully complete.
            publishStatus(1f, NativeBridge.getPeerCount())

            // Best-effort: a failed asset sweep is only logged.
            runCatching { assetManager.sweepKnownTransactions() }
                .onFailure { t -> Log.w("SyncService", "native asset sweep failed", t) }
            // Runs after the sweep whether or not the sweep failed.
            warmUpSpendPass()
            confirmReconcile("sync complete")
        } else {
            Log.w("SyncService", "onSyncComplete transaction checkpoint failed — keeping sync incomplete")
        }
    } finally {
        syncCompleteFired.set(false)
    }
}
