package app.chain

/**
 * What a spend leaves once it returns: the cents that left, its txid or why it failed, the
 * inputs it spent, and where set, the cents it could not locate, why it was refused, the
 * shortfall and the cents it moved.
 */
data class SpendResult(
    val cents: Long,
    val txid: String?,
    val failureReason: String?,
    val spentInputs: List<OutpointKey> = emptyList(),
    val unlocatableCents: Long = 0L,
    val reachable: Boolean,
    val refusalReason: SweepSkipReason? = null,
    val shortfallSat: Long = 0L,
    val movedCents: Long = 0L,
) {
    /** The inputs spent, as "txid:vout". */
    val spentOutpoints: List<String> get() = spentInputs.map { "${it.txid}:${it.vout}" }

    /**
     * Prints all nine fields, defaults included, labelled Result rather than SpendResult.
     */
    override fun toString(): String =
        "Result(cents=$cents, txid=$txid, failureReason=$failureReason, spentInputs=$spentInputs, " +
            "unlocatableCents=$unlocatableCents, reachable=$reachable, refusalReason=$refusalReason, " +
            "shortfallSat=$shortfallSat, movedCents=$movedCents)"
}
