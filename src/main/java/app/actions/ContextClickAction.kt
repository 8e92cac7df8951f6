package app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The about rows' actions go by this name. */
typealias ContextAction = ContextClickAction

/**
 * A settings row's click that opens a system screen or a link from [context]; 7: the battery optimisation list;
 * 2 to 5: the about rows' links (issues, source code, terms, website).
 */
class ContextClickAction(private val context: Context, private val kind: Int) : q6.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            7 -> runCatching {
                context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            2, 3, 4, 5 -> runCatching {
                val link = when (kind) {
                    2 -> "https://github.com/example-dev/digibytewallet-android/issues"
                    3 -> "https://github.com/example-dev/digibytewallet-android"
                    // The code names no terms page: the source repository's licence stands for it.
                    4 -> "https://github.com/example-dev/digibytewallet-android/blob/master/LICENSE"
                    else -> "https://calmetia.org"
                }
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        return Unit
    }
}
