package app.chain

import app.icons.Outcome

/** Outcome for some other transaction, identified by [txid]. */
internal data class OtherOutcome(val txid: String) : Outcome() {
    /**
     * Log form that shows only the txid.
     */
    override fun toString(): String = "Other(txid=$txid)"
}
