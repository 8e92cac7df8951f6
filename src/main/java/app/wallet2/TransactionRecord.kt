/*
 * Holds one transaction's sent amount, fee, destination and self-transfer flag; toString prints
 * all four.
 */
package app.wallet2

data class TransactionRecord(
    val sentSats: Long,
    val feeSats: Long,
    val toAddress: String,
    val isSelfTransfer: Boolean
) {
    override fun toString(): String =
        "Record(sentSats=$sentSats, feeSats=$feeSats, toAddress=$toAddress, isSelfTransfer=$isSelfTransfer)"
}
