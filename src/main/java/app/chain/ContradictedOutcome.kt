package app.chain

/** An [outpoint] whose data contradicts what was expected; [detail] explains how. */
internal data class ContradictedOutcome(val outpoint: String, val detail: String) : OutpointOutcome() {
    /**
     * Log form showing the outpoint and the detail.
     */
    override fun toString(): String = "Contradicted(outpoint=$outpoint, detail=$detail)"
}
