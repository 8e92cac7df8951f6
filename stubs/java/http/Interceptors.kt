// Stand-in: the seeder client's interceptor factory; the one interceptor refuses cleartext requests (pinned hosts speak TLS only).
package http

import okhttp3.Interceptor
import java.io.IOException

object Interceptors {
    fun create(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        if (!request.isHttps) throw IOException("cleartext request to ${request.url.host} refused")
        chain.proceed(request)
    }
}
