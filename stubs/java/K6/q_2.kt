// Stand-in for R8's K6.q_2 = okhttp3.HttpUrl.Builder (c = parse against a base, a = build); the built URL's R8 fields a scheme, d host, e port, f path segments, g query names and values.
package K6

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class q_2 {
    private var url: HttpUrl? = null

    /** Parses [input], resolved against [base] when given; IllegalArgumentException when it is no http(s) URL. */
    fun c(base: HttpUrl?, input: String): q_2 {
        url = if (base == null) input.toHttpUrl()
        else base.resolve(input) ?: throw IllegalArgumentException("unparseable URL: $input")
        return this
    }

    fun a(): Url = Url(url ?: throw IllegalStateException("no URL parsed"))

    class Url(real: HttpUrl) {
        @JvmField val a: String = real.scheme
        @JvmField val d: String = real.host
        @JvmField val e: Int = real.port
        @JvmField val f: List<String> = real.pathSegments
        @JvmField val g: List<String?>? = real.query?.let { _ ->
            (0 until real.querySize).flatMap { listOf(real.queryParameterName(it), real.queryParameterValue(it)) }
        }
    }
}
