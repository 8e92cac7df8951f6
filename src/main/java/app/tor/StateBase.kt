package app.tor

/** Tor connection state as TorManager publishes it. */
sealed class StateBase

object Idle : StateBase() {
    override fun toString(): String = "Idle"
}

object Starting : StateBase() {
    override fun toString(): String = "Starting"
}

object Bootstrapping : StateBase() {
    override fun toString(): String = "Bootstrapping"
}

/** Bootstrapped, with Tor's SOCKS5 listener on 127.0.0.1:[socksPort]. */
data class Connected(val socksPort: Int) : StateBase()
