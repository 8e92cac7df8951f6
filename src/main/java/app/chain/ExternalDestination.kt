package app.chain

/** A fixed external destination [address]. */
internal data class ExternalDestination(val address: String) : ExternalTarget() {
    /**
     * Prints only the address, under the name External.
     */
    override fun toString() = "External(address=$address)"
}
