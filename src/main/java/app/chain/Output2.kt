package app.chain

/** A transaction output: index, amount and locking script. */
data class Output(
    val vout: Int,
    val amountSat: Long,
    val scriptPubKeyHex: String
)
