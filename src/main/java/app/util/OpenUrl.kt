package app.util

import android.content.Context
import app.web.LinkOpener

/** Opens [url] in the device's browser (the explorer page of a transaction): [LinkOpener]'s step under the name its callers use. */
fun AppUtils.Companion.openUrl(context: Context, url: String) = LinkOpener.open(context, url)
