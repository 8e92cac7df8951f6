package app.deferred

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/** Proxy selector over a task that yields the current proxy, or null while Tor is not ready. */
class SwitchTaskAdapter(private val task: () -> Any?) : ProxySelector() {

    override fun select(uri: URI?): List<Proxy> {
        // No direct fallback: a request made before Tor is ready fails instead of leaking.
        val proxy = task() as Proxy? ?: throw IOException("Tor is enabled but not connected")
        return listOf(proxy)
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        android.util.Log.w("SwitchTaskAdapter", "connect via $sa failed for $uri", ioe)
    }
}
