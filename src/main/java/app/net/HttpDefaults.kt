package app.net

import okhttp3.ConnectionPool
import java.util.concurrent.TimeUnit

/** Defaults of the shared HTTP client. */
object HttpDefaults {
    /** Up to 5 idle connections, each kept for 5 minutes. */
    fun create(): ConnectionPool = ConnectionPool(5, 5, TimeUnit.MINUTES)
}
