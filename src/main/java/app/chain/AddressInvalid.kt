/*
 * Gives the reason an address check failed, as a subtype of AddressCheck.
 */
package app.chain

data class AddressInvalid(val reason: String) : AddressCheck()
