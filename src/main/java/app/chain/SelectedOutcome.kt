package app.chain

import app.icons.ProgressMath

/** A spend [plan] was built. */
internal data class SelectedOutcome(val plan: SpendPlan) : ProgressMath() {
    /**
     * Log form wrapping the built plan.
     */
    override fun toString(): String = "Ok(plan=$plan)"
}
