package app.status

import app.tor.Connected as TorConnected
import app.tor.FailedState
import app.tor.Idle as TorIdle
import app.tor.StateBase

/**
 * The connection row's status (`SyncStatusSettingsItem`), written from its calls: the Tor runtime's state
 * (`SettingsViewModel.torState`) as that row names it.
 */
sealed class ConnectionStatus {
    object Idle : ConnectionStatus()
    object Connected : ConnectionStatus()
    object Connecting : ConnectionStatus()
    class Error(val message: String) : ConnectionStatus()
    class Warning(val message: String) : ConnectionStatus()

    companion object {
        /** Idle and connected as they are; starting and bootstrapping are connecting; a failed start is an error. */
        fun of(state: Any?): ConnectionStatus = when (val s = state as StateBase) {
            is TorIdle -> Idle
            is TorConnected -> Connected
            is FailedState -> Error(s.reason)
            else -> Connecting
        }
    }
}
