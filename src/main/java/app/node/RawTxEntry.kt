/*
 * Raw transaction hex with the height and time of its block.
 */
package app.node

internal data class RawTxEntry(val hex: String, val blockHeight: Long, val blockTime: Long)
