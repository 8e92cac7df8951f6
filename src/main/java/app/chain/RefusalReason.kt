/*
 * A RefusalBase holding a PlanFailure and detail text, printed as Refused(...).
 */
package app.chain

import app.icons.RefusalBase

internal data class RefusalReason(val reason: PlanFailure, val detail: String) : RefusalBase() {
    override fun toString() = "Refused(reason=$reason, detail=$detail)"
}
