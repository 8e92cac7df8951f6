package sync

import android.content.Context
import app.sync.SyncStore
import io.calmetia.core.bridge.NativeBridge

/**
 * The history check at start: a birth checkpoint whose block time lies after the wallet's creation
 * would skip the wallet's first history, so it is dropped and the sync data cleared for a full rescan.
 */
object Checkpoints {
    fun nativeCheckpointTimeAtOrBelow(height: Long): Long = NativeBridge.getCheckpointTimeAtOrBelow(height)

    /** [now] in milliseconds; returns true when a rebuild was armed. */
    fun rebuildHistoryIfNeeded(context: Context, now: Long, checkpointTime: (Long) -> Long): Boolean {
        val settings = context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
        val birthHeight = settings.getLong("cf_birth_height", 0L)
        // Stored in seconds; a creation time ahead of the clock proves nothing.
        val created = settings.getLong("wallet_creation_time", 0L)
        if (birthHeight <= 0L || created <= 0L || created * 1000L > now) return false
        if (checkpointTime(birthHeight) <= created) return false
        settings.edit().remove("cf_birth_height").commit()
        SyncStore.resetSyncData(context)
        return true
    }
}
