/*
 * Groups small media helpers: closing a resource quietly, looking up a MIME type from a path's
 * extension, spotting asset file URIs, and turning a size spec into an int dimension.
 */
package app.media

import K6.p_2
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import ui.measure.SizeSpec
import ui.size.FixedSize
import ui.size.SizeMode
import java.io.Closeable

object ImageUtils {

  /**
   * Runtime exceptions from close still propagate; only checked exceptions are swallowed.
   */
  fun closeQuietly(it: Closeable) {
        try { it.close() }
        catch (e: RuntimeException) { throw e }
        catch (e: Exception) {}
    }

  val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

  /**
   * Null or blank input gives null; otherwise fragment and query are cut, then the text after the
   * last dot of the last segment is looked up, e.g. "a/b.png?x=1#y" gives "png", and a name with
   * no dot passes an empty extension.
   */
  fun getMimeType(extension: MimeTypeMap, pathy: String?): String? {
  val pathOnly = pathy?.takeIf { it.isNotBlank() }
  ?.let { s -> s.substringBefore('#').substringBefore('?') }
  ?: return null
  val afterColon = pathOnly.substringAfterLast('/', missingDelimiterValue = pathOnly)
  val extOnly = afterColon.substringAfterLast('.', missingDelimiterValue = "")
  return extension.getMimeTypeFromExtension(extOnly)
}

  fun isAndroidAssetUri(uri: Uri): Boolean {
        if (uri.scheme != "file") return false
        return uri.pathSegments.firstOrNull() == "android_asset"
    }

  // Table built from an empty list of entries.
  val EMPTY_ENTRIES = p_2(ArrayList<String>(20).toTypedArray())

  /**
   * Non-fixed specs map to sentinels: Constraint gives Int.MIN_VALUE and Unspecified gives
   * Int.MAX_VALUE.
   */
  fun toDimension(ctx: SizeSpec, mode: SizeMode): Int {
        return if (ctx is FixedSize) {
            ctx.value
        } else {
            when (mode) {
                SizeMode.Constraint -> Int.MIN_VALUE
                SizeMode.Unspecified -> Int.MAX_VALUE
            }
        }
    }
}
