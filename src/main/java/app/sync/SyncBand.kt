package app.sync

import android.content.Context
import android.content.SharedPreferences
import app.util.AppUtils

/** The manual history rebuild's flags ("done", "in_progress"), one file per network; the wipe clears the same files. */
object SyncBand {
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("dgb_history_rebuild" + AppUtils.testnetSuffix(context), Context.MODE_PRIVATE)
}
