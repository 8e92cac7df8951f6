/*
 * Wraps a Plan as the successful TipIcons outcome, printed as Ok.
 */
package app.chain

import app.icons.TipIcons

/** Successful plan. */
data class PlanOk(val plan: Plan) : TipIcons() {
    override fun toString(): String = "Ok(plan=$plan)"
}
