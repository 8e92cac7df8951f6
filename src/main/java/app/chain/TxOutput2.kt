package app.chain

/** One transaction output: amount (sats), index and locking script. */
internal data class TxOutput2(val amountSat: Long, val vout: Int, val scriptPubKeyHex: String) {
    /**
     * Hashes the same three fields that data-class equality compares, so equal outputs hash
     * equally.
     */
    override fun hashCode(): Int =
        (vout.hashCode() * 31 + amountSat.hashCode()) * 31 + scriptPubKeyHex.hashCode()

    override fun toString(): String =
        "Output(vout=$vout, amountSat=$amountSat, scriptPubKeyHex=$scriptPubKeyHex)"
}
