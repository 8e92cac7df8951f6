/*
 * Holds only a text message and is one kind of SelectionResult.
 */
package app.wallet.asset

data class NotPlanned(val message: String) : SelectionResult
