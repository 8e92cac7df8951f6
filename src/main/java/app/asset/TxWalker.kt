/*
 * Resolves the facts for a transaction by following parent txids until it reaches an issuance
 * step, a stop, a pending approval, a loop or the page limit. Facts found are stored for every
 * txid on the path. A stop or the page limit saves a frontier, so a later resume call continues
 * from there.
 */
package app.asset

// Walks a transaction's ancestry hop by hop, caching what it finds and saving a resume point.
internal class TxWalker(
    private val fetcher: suspend (String) -> WalkStep,
    private val store: HopChecker,
) {
    /**
     * Each call follows at most this many transfer hops.
     */
    private val pageLimit = 50

    suspend fun walk(startTxid: String, resume: Boolean): ResolvedAssetFacts? {
        if (!resume) store.findFacts(startTxid)?.let { return it }

        val frontier = store.findFrontier(startTxid)
        var current = frontier?.resumeTxid ?: startTxid
        // Used only in the saved hop count, so each call still gets a full page of hops.
        val hopBase = frontier?.hopsWalked ?: 0

        val upstream = linkedSetOf(startTxid)
        val visited = linkedSetOf<String>()

        var hops = 0
        while (hops < pageLimit) {
            // Repeat visit means the chain loops back on itself.
            if (!visited.add(current)) {
                store.deleteProvenance(startTxid)
                return null
            }
            if (!resume) {
                store.findFacts(current)?.let { cached ->
                    store.insertProvenances(upstream.toList(), cached)
                    store.deleteProvenance(startTxid)
                    return cached
                }
            }

            when (val step = fetcher(current)) {
                is Issuance -> {
                    // Starting at transfer A, whose parent is transfer B and then issuance C,
                    // facts are stored for A, B and C.
                    store.insertProvenances((upstream + current).toList(), step.facts)
                    store.deleteProvenance(startTxid)
                    return step.facts
                }
                is Transfer -> {
                    upstream.add(current)
                    current = step.parentTxid
                    hops++
                }
                StepStop -> {
                    // Flush the frontier so a later call resumes from here.
                    store.saveFrontier(WalkFrontier(startTxid, current, hopBase + hops))
                    return null
                }
                StepPendingApproval -> {
                    store.deleteProvenance(startTxid)
                    return null
                }
            }
        }

        // Resuming from 50 saved hops and hitting the limit again saves 100.
        store.saveFrontier(WalkFrontier(startTxid, current, hopBase + pageLimit))
        return null
    }
}
