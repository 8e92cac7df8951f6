package app.deferred

import app.tor.Connected
import app.tor.TorManager
import java.net.InetSocketAddress
import java.net.Proxy

/** The proxy the shared HTTP client uses. */
object ProxyFactory {
    /** Direct while Tor is off; Tor's SOCKS port once connected; null while Tor is on but not ready. */
    fun create(tor: TorManager): Proxy? {
        if (!tor.isEnabled()) return Proxy.NO_PROXY
        val state = tor.stateView.value
        if (state !is Connected) return null
        return Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("127.0.0.1", state.socksPort))
    }
}
