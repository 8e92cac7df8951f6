package app.chain

/**
 * The result of checking a destination address: Ok with the address, or Invalid with the reason.
 */
sealed class AddressCheck
