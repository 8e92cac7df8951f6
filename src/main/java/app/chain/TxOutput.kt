/*
 * Holds one output's amount, address and script hex.
 */
package app.chain

/** One transaction output. */
data class TxOutput(
    val amountSat: Long,
    val address: String,
    val scriptHex: String,
) {
    /**
     * Combines address, then amount, then script with multiplier 31, using the same three fields
     * that equality compares.
     */
    override fun hashCode(): Int =
        (address.hashCode() * 31 + amountSat.hashCode()) * 31 + scriptHex.hashCode()

    override fun toString(): String = "Out(address=$address, amountSat=$amountSat, scriptHex=$scriptHex)"
}
