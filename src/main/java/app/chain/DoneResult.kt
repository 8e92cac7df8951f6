package app.chain

/**
 * Scan result with UTXOs per profile and aggregated state flags.
 *
 * @property results per-profile results
 * @property digiDollar DigiDollar records, or null when they could not be derived
 */
internal data class DoneResult(
    val results: List<ProfileResult>,
    val digiDollar: SelectionResult?,
) : ScanResult() {
    /** Total satoshis across every profile's UTXOs (computed at construction). */
    val totalSat: Long = results.sumOf { it.totalSat }

    /** Unlocked profiles that hold value. */
    val spendable: ArrayList<ProfileResult> = ArrayList(results.filter { !it.profile.isLocked && it.totalSat > 0 })

    /**
     * First locked profile in results order, or null when none is locked.
     */
    private val firstLocked: ProfileResult? = results.firstOrNull { it.profile.isLocked }

    /** The funded profiles a sweep may spend (recovery's name for [spendable]). */
    val findings: List<ProfileResult> get() = spendable

    /** Rescanned findings for a sweep to this wallet. */
    val ownWalletFindings: List<ProfileResult> get() = spendable

    /** Rescanned findings for a sweep to an outside address. */
    val externalFindings: List<ProfileResult> get() = spendable

    /** Every profile that holds value, locked or not. */
    val funded: ArrayList<ProfileResult> = ArrayList(results.filter { it.totalSat > 0 })

    /** True when no profile with derived addresses reached the backend. */
    val allUnreachable: Boolean = results.isNotEmpty() && (results.filter { it.addresses.isNotEmpty() }
        .let { withAddresses -> withAddresses.isEmpty() || withAddresses.none { it.reachableBackend } })

    /**
     * True when at least one profile with addresses missed the backend; allUnreachable needs every
     * such profile to miss it.
     */
    private val hasUnreachable: Boolean = results.any { it.addresses.isNotEmpty() && !it.reachableBackend }

    /** Names of unreachable profiles with derived addresses. */
    val unreachableProfiles: ArrayList<String> = ArrayList(
        results
            .filter { it.addresses.isNotEmpty() && !it.reachableBackend }
            .map { it.profile.name },
    )

    /**
     * Prints under the short name Done, listing only constructor fields, not the derived totals or
     * lists.
     */
    override fun toString(): String = "Done(results=$results, digiDollar=$digiDollar)"
}
