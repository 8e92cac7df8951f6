package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link in the device's browser (the start prompts' help link). */
object LinkOpener {
    @JvmStatic
    fun open(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
