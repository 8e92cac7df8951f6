package app.chain

/** An output index with its locking script. */
data class Outpoint(val vout: Int, val scriptPubKeyHex: String)
