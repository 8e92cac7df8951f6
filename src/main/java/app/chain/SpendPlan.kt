package app.chain

import app.node.UtxoEntry

/** A planned DigiDollar spend: DD inputs, fee inputs, recipient key, change and fee. */
internal data class SpendPlan(
    val ddInputs: List<PlannedInput>,
    val feeInputs: List<UtxoEntry>,
    val recipientKeyHex: String,
    val changeAddress: String,
    val changeAmountSat: Long,
    val feeSat: Long,
    val cents: Long,
) {
    /**
     * Log form of every field, including the fee inputs and the change address.
     */
    override fun toString(): String =
        "Plan(ddInputs=$ddInputs, feeInputs=$feeInputs, recipientKeyHex=$recipientKeyHex, " +
            "changeAddress=$changeAddress, changeAmountSat=$changeAmountSat, feeSat=$feeSat, cents=$cents)"
}
