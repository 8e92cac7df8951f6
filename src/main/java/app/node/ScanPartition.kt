package app.node

/**
 * One scan's outputs partitioned by [OutputState], together with the wallet's own spendable sum
 * so the fully-spendable check reconciles against it.
 */
internal data class ScanPartition(
    val totals: Map<OutputState, ClassTotal>,
    val members: Map<OutputState, List<UtxoEntry>>,
    val walletOnly: ClassTotal,
    val walletSpendableSat: Long,
) {
    /**
     * A state with no entry reads as an empty ClassTotal, never null.
     */
    fun bucketFor(state: OutputState): ClassTotal = totals[state] ?: ClassTotal()

    /**
     * Spendable sum must equal the wallet's exactly; any foreign or wallet-only output fails.
     */
    val isFullySpendable: Boolean
        get() =
            bucketFor(OutputState.NOT_IN_WALLET).count == 0 &&
                walletOnly.count == 0 &&
                bucketFor(OutputState.SPENDABLE).satoshis == walletSpendableSat
}
