package app.chain

/** The spend was refused for [reason], short by [shortfallSat]; [detail] explains why. */
internal data class RefusedOutcome(
    val reason: SweepSkipReason,
    val shortfallSat: Long,
    val detail: String,
) : SpendOutcome() {
    /**
     * Log form showing the reason, the shortfall in sats and the detail.
     */
    override fun toString(): String =
        "Refused(reason=$reason, shortfallSat=$shortfallSat, detail=$detail)"
}
