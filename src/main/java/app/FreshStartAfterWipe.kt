package app

import android.content.Context
import android.content.Intent
import android.util.Log

/** What MainActivity reads of a launch that follows a wipe, and the erasure owed across launches. */
object FreshStartAfterWipe {
    /** Set by the first MainActivity.onCreate of this process. */
    @JvmStatic
    var checkedThisProcess = false

    fun hasFlag(intent: Intent?, key: String): Boolean = intent?.getBooleanExtra(key, false) ?: false

    fun clearOwed(context: Context) {
        context.getSharedPreferences("dgb_erasure_owed", Context.MODE_PRIVATE).edit().remove("owed").commit()
    }

    /** A PIN-triggered wipe has failed while the seed is still present. */
    fun pinWipeFailed(context: Context, result: OwedWipeTask.Result): Boolean {
        if (!result.report.seedGone) Log.e("FreshStartAfterWipe", "PIN wipe left the seed in place")
        return !result.report.seedGone
    }
}
