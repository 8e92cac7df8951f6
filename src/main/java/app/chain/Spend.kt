package app.chain

/** One input to spend: its outpoint, amount, script and derivation [chain]/[index]. */
internal data class Spend(val txid: String, val vout: Int, @JvmField val amountSat: Long, val scriptPubKeyHex: String, val chain: Int, val index: Int)
