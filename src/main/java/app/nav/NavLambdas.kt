package app.nav

import io.calmetia.core.bridge.NativeBridge

/** The lambda written from its call (the sweep's destination, kind 25): whether the network takes an address. */
class NavLambdas(val kind: Int) : (String) -> Boolean {
    override fun invoke(address: String): Boolean = NativeBridge.isValidAddress(address)
}
