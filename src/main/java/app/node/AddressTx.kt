package app.node

/**
 * A transaction id together with the block height reported for it.
 */
internal data class AddressTx(val txid: String, val height: Long)
