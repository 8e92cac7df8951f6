// Stand-in: okhttp3.Headers as AppUtils reads it (size, name(i), value(i)).
package http

import okhttp3.Headers

class HeaderSet(private val headers: Headers) {
    fun size(): Int = headers.size

    fun name(index: Int): String = headers.name(index)

    fun value(index: Int): String = headers.value(index)
}
