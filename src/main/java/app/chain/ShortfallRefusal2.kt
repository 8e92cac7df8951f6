/*
 * An Outcome holding shortfallSat, detail text and an unreadInputs outpoint list, which toString
 * prints as Refused(...).
 */
package app.chain

import app.icons.Outcome

internal data class ShortfallRefusal(
    val shortfallSat: Long,
    val detail: String,
    val unreadInputs: ArrayList<Outpoint>
) : Outcome() {
    override fun toString() = "Refused(shortfallSat=$shortfallSat, detail=$detail, unreadInputs=$unreadInputs)"
}
