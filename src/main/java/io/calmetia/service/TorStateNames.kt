package io.calmetia.service

import app.tor.Connected
import app.tor.StateBase

// The names NetworkWatchCoroutine reads off TorManager's state.
/** The SOCKS port while Tor is connected, else 0 (no proxy). */
val StateBase.torSocksPort: Int get() = (this as? Connected)?.socksPort ?: 0

val StateBase.torReady: Boolean get() = this is Connected
