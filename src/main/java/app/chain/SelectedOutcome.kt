package app.chain

/** A spend [plan] was built. */
internal data class SelectedOutcome(val plan: SpendPlan) : SpendOutcome() {
    /**
     * Log form wrapping the built plan.
     */
    override fun toString(): String = "Ok(plan=$plan)"
}
