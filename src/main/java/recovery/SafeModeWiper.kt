package recovery

import android.content.Context
import app.startup.DatabaseWiper
import app.sync.SyncStore

/** The boot guard's safe-mode wipes: the stored sync state, and the database files; the seed is kept. */
object SafeModeWiper {
    fun wipeSyncState(context: Context) {
        SyncStore.resetSyncData(context)
        SyncStore.lastSyncAt = -1L
    }

    fun wipeDatabase(context: Context) {
        DatabaseWiper.deleteDatabase(context)
        DatabaseWiper.deleteDatabaseJournal(context)
    }
}
