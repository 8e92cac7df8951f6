/*
 * Carries the accepted address string when an address check succeeds.
 */
package app.chain

data class AddressOk(val address: String) : AddressCheck()
