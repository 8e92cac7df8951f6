/*
 * Send state variant that carries the transaction id of an accepted send.
 */
package app.wallet

internal data class Success(val txid: String) : SendState()
