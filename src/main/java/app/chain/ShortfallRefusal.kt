package app.chain

import app.icons.TipIcons

/**
 * Planner refusal.
 *
 * @property shortfallSat missing satoshis
 * @property detail refusal detail
 * @property unreadInputs inputs that could not be read
 */
data class ShortfallRefusal(
    val shortfallSat: Long,
    val detail: String,
    val unreadInputs: ArrayList<AddressPath>,
) : TipIcons() {
    /**
     * Prints as Refused, listing every unread input in full.
     */
    override fun toString(): String =
        "Refused(shortfallSat=$shortfallSat, detail=$detail, unreadInputs=$unreadInputs)"
}
