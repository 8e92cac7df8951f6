package app.chain

import app.icons.Outcome

/** Outcome holding the outputs that were read. */
internal data class ReadOutcome(val outputs: List<TxOutput2>) : Outcome() {
    /**
     * Log form listing every output that was read.
     */
    override fun toString(): String = "Read(outputs=$outputs)"
}
