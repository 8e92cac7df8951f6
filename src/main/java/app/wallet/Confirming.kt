/*
 * Send state variant that carries an approved amount.
 */
package app.wallet

import app.uri.Amount

internal data class Confirming(val approved: Amount) : SendState()
