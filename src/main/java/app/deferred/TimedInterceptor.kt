package app.deferred

import app.binding.TaskBinder
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Holds each request until [task] yields a proxy (Tor ready, or Tor off), at most [limitMs] after
 * the call started as [binder] recorded it; then fails the call.
 */
class TimedInterceptor(
    private val task: () -> Any?,
    private val binder: TaskBinder,
    private val limitMs: Long,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        val deadline = (binder.startedAt(call) ?: System.currentTimeMillis()) + limitMs
        while (task() == null) {
            if (call.isCanceled()) throw IOException("Canceled")
            if (System.currentTimeMillis() >= deadline) {
                throw IOException("Tor did not connect within $limitMs ms")
            }
            Thread.sleep(250)
        }
        return chain.proceed(chain.request())
    }
}
