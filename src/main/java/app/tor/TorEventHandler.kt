/*
 * Maps runtime events onto the manager's flows: daemon state drives stateFlow and the bootstrap
 * percent, while the first SOCKS listener sets socksPort. Both paths call notifyConnectedIfReady,
 * so Connected is reached whichever of full bootstrap and port arrival comes last.
 */
package app.tor

import io.ixvilix.kmp.tor.runtime.TorListeners
import io.ixvilix.kmp.tor.runtime.TorState
import io.ixvilix.kmp.tor.runtime.core.OnEvent

class TorEventHandler(private val manager: TorManager) : OnEvent<TorState> {

  override fun invoke(it: TorState) {
        val daemon = it.daemon
        when (daemon) {
            is TorState.Daemon.On -> {
                // The and 0xFF mask keeps only the low byte, so the percent is always in 0..255
                // and never negative.
                val p = daemon.bootstrap.toInt() and 0xFF
                manager.bootstrapFlow.value = p
                if (p >= 100) {
                    manager.notifyConnectedIfReady()
                } else if (manager.stateFlow.value !is Connected) {
                    manager.stateFlow.value = Bootstrapping
                }
            }
            is TorState.Daemon.Starting -> {
                manager.stateFlow.value = Starting
            }
            is TorState.Daemon.Off -> {
                manager.socksPort = null
                // A failure stays visible instead of being overwritten by Idle, and the percent is
                // only reset when Idle is set.
                if (manager.stateFlow.value !is FailedState) {
                    manager.stateFlow.value = Idle
                    manager.bootstrapFlow.value = 0
                }
            }
            is TorState.Daemon.Stopping -> {
                // no-op: wait for Off which will follow
            }
        }
    }
}

class SocksListenerHandler(private val manager: TorManager) : OnEvent<TorListeners> {

  override fun invoke(it: TorListeners) {
        // Take the first SOCKS listener Tor reports.
        val address = it.socks.firstOrNull()
        if (address != null) {
            manager.socksPort = address.port.value
            manager.notifyConnectedIfReady()
        }
    }
}
