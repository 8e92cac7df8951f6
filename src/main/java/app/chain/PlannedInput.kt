package app.chain

/** A located DigiDollar output to spend: the holding [address] and its outpoint and script. */
internal data class PlannedInput(
    val address: DigiDollarAddress,
    val txid: String,
    val vout: Int,
    val scriptPubKeyHex: String,
)
