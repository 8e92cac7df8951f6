/*
 * An Outcome subtype holding a txid string and an integer feeOutputCount.
 */
package app.chain

import app.icons.Outcome

internal data class Broadcast(val txid: String, val feeOutputCount: Int) : Outcome()
