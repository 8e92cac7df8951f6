package app.uri2

import android.content.res.Resources
import android.net.Uri
import app.media.ImageUtils
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

/**
 * Maps input data to another form; [kind] selects the conversion:
 * 0 byte array to ByteBuffer, 1 file Uri to File, 2 HttpUrl to String,
 * 3 resource id to android.resource Uri, 4 named android.resource Uri to one with a numeric id,
 * anything else String to Uri.
 */
class UriMapper(val kind: Int) {

    fun transform(data: Any, ctx: MapperContext): Any? {
        when (kind) {
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                if (ImageUtils.isAssetUri(uri)) return null
                val scheme = uri.scheme
                if (scheme != null && scheme != "file") return null
                if (!uri.path.orEmpty().startsWith('/') || uri.pathSegments.firstOrNull() == null) return null
                return if (uri.scheme == "file") {
                    uri.path?.let { File(it) }
                } else {
                    // With no scheme the whole string becomes the path, e.g. "/sdcard/a.jpg" gives
                    // File("/sdcard/a.jpg").
                    File(uri.toString())
                }
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                val context = ctx.context
                val resId = (data as Number).toInt()
                // Only map ids that resolve to an existing resource.
                try {
                    if (context.resources.getResourceEntryName(resId) == null) return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> {
                val uri = data as Uri
                return if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority.isNullOrBlank() || uri.pathSegments.size != 2) return null
                    val pm = ctx.context.packageManager
                    // Throws NameNotFoundException for a package that is not installed; it is not
                    // caught here.
                    val resources = pm.getResourcesForApplication(authority)
                    val type = uri.pathSegments[0]
                    val name = uri.pathSegments[1]
                    val id = resources.getIdentifier(name, type, authority)
                    // getIdentifier returns 0 for an unknown name, so an unresolvable URI throws
                    // instead of returning null.
                    if (id == 0) throw IllegalStateException("Invalid android.resource URI: $uri")
                    Uri.parse("android.resource://$authority/$id")
                } else {
                    null
                }
            }
            else -> return Uri.parse(data as String)
        }
    }
}
