package app.node

/**
 * A chain UTXO ([amountSatoshi] in satoshis, [scriptPubKeyHex] may be null).
 */
internal data class UtxoEntry(
    val txid: String, // transaction id (hex)
    val vout: Int, // index of the output in transaction outputs
    val amountSatoshi: Long, // value in satoshi
    val address: String,
    val blockHeight: Long,
    val scriptPubKeyHex: String?,
)
