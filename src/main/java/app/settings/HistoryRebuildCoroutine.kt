package app.settings

import android.content.Context
import android.util.Log
import app.wallet2.WalletManager
import io.calmetia.core.bridge.NativeBridge
import app.sync.SyncStore
import app.sync.SyncBand

/**
 * A manual rebuild: stops the sync, arms a full rebuild for the next start and clears the stored sync data.
 */
suspend fun historyRebuildCoroutine(repository: WalletManager) {
    // Best-effort: a failure here must not abort the rebuild.
    runCatching { NativeBridge.stopSync() }

    // Every write below uses a blocking commit(), and restartAppCoroutine calls this on
    // Dispatchers.IO.
    val ctx = repository.context
    // commit(), not apply(): the flags are written to disk before the clear below.
    val armed = SyncBand.prefs(ctx).edit().putBoolean("done", false)
        .putBoolean("in_progress", true).commit()
    // "done"=false and "in_progress"=true land in one commit, so armed is false only if that write
    // failed.
    if (!armed) {
        // A failed arm is logged, not fatal: the clear below still runs.
        runCatching {
            Log.w("HistoryRebuild", "manual rebuild: arming the rerun did not land")
        }
    }
    // The clear runs even when arming failed, and a failed clear is only logged.
    val cleared = SyncStore.resetSyncData(ctx)
    if (!cleared) {
        runCatching {
            Log.w("HistoryRebuild", "manual rebuild: the clear did not fully land; the next start repeats it")
        }
    }
    // Drop the cached metadata of outgoing sends.
    ctx.getSharedPreferences("dgb_outgoing_tx", android.content.Context.MODE_PRIVATE)
        .edit().clear().commit()
    // Keep the wallet's birth checkpoint height when it is known, otherwise drop it; a failed read counts as unknown.
    val pin = runCatching { NativeBridge.getWalletBirthCheckpointHeight() }.getOrDefault(0L).takeIf { it > 0L }
    // A read of 0 or below, or a throw, removes cf_birth_height. A read of 850000 is stored as is.
    ctx.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE).edit().apply {
        if (pin != null) putLong("cf_birth_height", pin) else remove("cf_birth_height")
    }.commit()
}
