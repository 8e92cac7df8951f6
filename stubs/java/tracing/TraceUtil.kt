// Stand-in: the camera library's trace-section namer (R8-renamed): android.os.Trace takes at most 127 characters.
package tracing

object TraceUtil {
    fun sectionName(name: String): String = if (name.length > 127) name.substring(0, 127) else name
}
