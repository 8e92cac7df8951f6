/*
 * A walk step that moves on to the given parent transaction.
 */
package app.asset

internal data class Transfer(val parentTxid: String) : WalkStep
