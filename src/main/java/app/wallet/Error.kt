/*
 * Send state variant that carries the message of a failed send.
 */
package app.wallet

internal data class Error(val message: String) : SendState()
