package app.chain

/**
 * Result of scanning the wallet's DigiDollar addresses: the total [cents], the located
 * [holdings], whether every state lookup succeeded ([reachable]), and the cents of holdings
 * whose output could not be located ([unlocatableCents]).
 */
internal data class SelectionResult(
    val cents: Long,
    val holdings: List<PlannedInput>,
    val reachable: Boolean,
    val unlocatableCents: Long,
) {
    /**
     * Zero or negative totals read as no cents, even when unlocatable cents were counted.
     */
    val hasCents: Boolean get() = cents > 0

    /** [hasCents] in the call form BalanceSection uses. */
    fun hasCents(): Boolean = hasCents

    /** Holdings with cents were found, so there is DigiDollar to move. */
    val enabled: Boolean get() = hasCents

    /** Every state lookup succeeded, so the holdings are complete. */
    fun isReady(): Boolean = reachable

    override fun toString(): String =
        "Result(cents=$cents, holdings=$holdings, reachable=$reachable, unlocatableCents=$unlocatableCents)"
}
