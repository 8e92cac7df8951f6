package app.chain

import io.calmetia.core.bridge.NativeBridge

/** Where recovered coins go: this wallet ([NoChangePolicy]) or an [ExternalDestination]. */
typealias SweepDestination = ExternalTarget

typealias OwnWalletDestination = NoChangePolicy

typealias DestinationCheck = AddressCheck

typealias DestinationValid = AddressOk

typealias DestinationInvalid = AddressInvalid

/**
 * Resolves [destination] to the address a sweep pays: this wallet's first receive address, or the
 * trimmed outside address when the network accepts it.
 */
fun validateSweepDestination(destination: SweepDestination): DestinationCheck {
    if (destination is ExternalDestination) {
        val address = destination.address.trim()
        return when {
            address.isEmpty() -> AddressInvalid("Enter a destination address")
            !NativeBridge.isValidAddress(address) -> AddressInvalid("That isn't a valid address for this network")
            else -> AddressOk(address)
        }
    }
    val own = runCatching { NativeBridge.getReceiveAddress(0, 0) }.getOrNull()
    return if (own.isNullOrEmpty()) AddressInvalid("Could not get a destination address") else AddressOk(own)
}
