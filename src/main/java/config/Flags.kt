package config

import android.content.Context
import app.util.AppUtils

/** Build and network flags the screens read. */
object Flags {
    fun isTestnet(context: Context): Boolean = AppUtils.isTestnet(context)
}
