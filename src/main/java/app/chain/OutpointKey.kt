package app.chain

/** A transaction output's place: the transaction id and the output index. */
data class OutpointKey(val txid: String, val vout: Int)
