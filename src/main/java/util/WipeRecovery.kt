package util

import android.content.Context
import android.util.Log

/** What follows a wipe that did not complete: it stays owed, so the next launch runs it again. */
object WipeRecovery {
    fun handleIncompleteWipe(context: Context) {
        Log.w("WipeRecovery", "wipe incomplete; owed to the next launch")
        context.getSharedPreferences("dgb_erasure_owed", Context.MODE_PRIVATE).edit().putBoolean("owed", true).commit()
    }
}
