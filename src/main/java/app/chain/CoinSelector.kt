package app.chain

/** Helpers for finding spendable DigiDollar holdings. */
internal object CoinSelector {

    /** 0x87 → 0x80000087: set the BIP32 hardened bit on sub-indices. */
    fun harden(vararg ints: Int) = IntArray(ints.size) { ints[it] or Int.MIN_VALUE }

    /**
     * Looks up each address's state via [stateFor] and, for addresses holding cents, finds in
     * each of its txids the zero-amount `5120 <taproot output key>` output via
     * [taprootOutputsFor]. Outpoints reported by [spentOutpointsFor] for those txids are skipped.
     * The cents of an address with no located output are counted as unlocatable; a failed state
     * lookup marks the result as not reachable.
     */
    suspend fun selectCoins(
        addresses: ArrayList<DigiDollarAddress>,
        stateFor: StateFetchContinuation,
        taprootOutputsFor: RawTxFetchContinuation,
        spentOutpointsFor: StringFetchContinuation,
    ): SelectionResult {
        var cents = 0L
        var unlocatableCents = 0L
        val holdings = ArrayList<PlannedInput>()
        var reachable = true
        for (d in addresses) {
            val summary = stateFor(d)
            // A failed lookup skips the address and marks the result unreachable, so its cents are
            // left out of the totals.
            if (summary == null) {
                reachable = false
                continue
            }
            // Holdings with zero or negative cents are neither searched nor counted.
            if (summary.cents <= 0) continue
            // Spent outpoints gathered from all of the holding's txids.
            val spent = HashSet<OutpointKey>()
            for (heldTxid in summary.txids) {
                // A null answer adds nothing and is treated as no spent outpoints for that txid.
                spentOutpointsFor(heldTxid)?.let { spent.addAll(it) }
            }
            // Match on the taproot key, never on the transaction alone, and skip spent slots.
            var located = false
            for (txid in summary.txids) {
                // A txid whose outputs cannot be fetched is skipped.
                val outputs = taprootOutputsFor(txid) ?: continue
                // OP_1 followed by a 32-byte push is a taproot scriptPubKey. Both sides are
                // lowercased, so key "AB…" matches script "5120ab…".
                val targetSpk = "5120" + d.taprootOutputKeyHex.lowercase()
                // Only the first match per txid is checked. If that match is spent, later matches
                // in the same transaction are not tried.
                val matched = outputs.firstOrNull {
                    it.amountSat == 0L && it.scriptPubKeyHex.lowercase() == targetSpk
                }
                if (matched != null && OutpointKey(txid, matched.vout) !in spent) {
                    // One address can yield inputs from several of its txids.
                    holdings += PlannedInput(d, txid, matched.vout, matched.scriptPubKeyHex)
                    located = true
                }
            }
            // Cents are added even when nothing was located, so cents includes unlocatableCents.
            // For example, 500 located plus 300 unlocated gives cents 800 and unlocatable 300.
            cents += summary.cents
            if (!located) {
                // No output to spend for this holding: report its cents as unlocatable.
                unlocatableCents += summary.cents
            }
        }
        return SelectionResult(cents, holdings, reachable, unlocatableCents)
    }

}
