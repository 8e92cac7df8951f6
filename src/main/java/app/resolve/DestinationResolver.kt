package app.resolve

import app.chain.AddressCheck
import app.chain.AddressInvalid
import app.chain.AddressOk
import app.chain.ExternalDestination
import app.chain.SweepDestination

/** Where a sweep pays, written from its call (ActionRunner tag 18, now app.jalvinix.ui.SweepConfirmAction). */
object DestinationResolver {
    /**
     * Resolves [destination] to the address a sweep pays: the trimmed outside address when [isValid] (the network)
     * accepts it, else this wallet's own address from [ownAddress].
     */
    fun resolve(destination: SweepDestination, ownAddress: () -> String?, isValid: (String) -> Boolean): AddressCheck {
        if (destination is ExternalDestination) {
            val address = destination.address.trim()
            return when {
                address.isEmpty() -> AddressInvalid("Enter a destination address")
                !isValid(address) -> AddressInvalid("That isn't a valid address for this network")
                else -> AddressOk(address)
            }
        }
        val own = runCatching { ownAddress() }.getOrNull()
        return if (own.isNullOrEmpty()) AddressInvalid("Could not get a destination address") else AddressOk(own)
    }
}
