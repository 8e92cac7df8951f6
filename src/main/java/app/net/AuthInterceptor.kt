package app.net

import android.util.Log
import okhttp3.Interceptor

/** Hub client interceptor: logs a rejected session (401) without the token. */
object AuthInterceptor {
    fun create(): Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            Log.w("AuthInterceptor", "hub session rejected: ${chain.request().url.encodedPath}")
        }
        response
    }
}
