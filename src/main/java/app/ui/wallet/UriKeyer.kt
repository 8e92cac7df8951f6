package app.ui.wallet

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import v3.a

class UriKeyer(val kind: Int) : r3.b_2 {
    override fun a(data: Any, options: v3.m_2): String? = when (kind) {
        0 -> {
            val uri = data as Uri
            // Only ipfs URIs get a key, and it is "ipfs:" plus the host and path, so two URIs with the same
            // host and path share a key. Any other scheme returns null.
            if (uri.scheme != "ipfs") null else "ipfs:" + uri.host + (uri.encodedPath ?: "")
        }
        else -> {
            val uri = data as Uri
            if (uri.scheme == "android.resource") {
                val configuration = options.a.resources.configuration
                val bitmapConfig: Bitmap.Config = y3.e_2.a
                // Resource URIs carry the night-mode bits so light and dark variants get different keys.
                uri.toString() + "-" + (
                    configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK
                )
            } else {
                // Other URIs are keyed on their full string, with no configuration suffix.
                uri.toString()
            }
        }
    }
}
