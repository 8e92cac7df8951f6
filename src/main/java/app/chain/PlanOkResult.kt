package app.chain

import app.icons.RefusalBase

/**
 * Successful plan.
 *
 * @property plan the plan
 */
data class PlanOkResult(val plan: AssetPlan) : RefusalBase() {
    /**
     * Prints under the short name Ok, same as PlanOk.
     */
    override fun toString(): String = "Ok(plan=$plan)"
}
