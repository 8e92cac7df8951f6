package app.startup

import android.content.Context
import app.util.AppUtils

/** Removes the wallet database files of the selected network. */
object DatabaseWiper {
    private fun name(context: Context) = "wallet" + AppUtils.testnetSuffix(context) + ".db"

    /** Deletes the database with its -journal, -shm and -wal files. */
    @JvmStatic
    fun deleteDatabase(context: Context): Boolean = context.deleteDatabase(name(context))

    @JvmStatic
    fun deleteDatabaseJournal(context: Context): Boolean = context.getDatabasePath(name(context) + "-journal").delete()
}
