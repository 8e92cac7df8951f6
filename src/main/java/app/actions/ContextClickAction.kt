package app.actions

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** A settings row's click that opens a system screen from [context]; 7: the battery optimisation list. */
class ContextClickAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> runCatching {
                context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
