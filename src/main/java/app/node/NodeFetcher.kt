package app.node

/** The provenance walk's source of raw transactions by txid (HopResolver's fetcher); null when none is had. */
fun interface NodeFetcher {
    suspend operator fun invoke(txid: String): ByteArray?
}

/**
 * [ChainReconciler]'s fetcher for the walk: each source transaction comes through the reconciler's own sources (the own
 * node's explorer, then the registrar). [continuation] is the compiled lambda's, unused.
 */
internal class ChainReconcilerBlock(
    private val reconciler: ChainReconciler,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : NodeFetcher {
    override suspend fun invoke(txid: String): ByteArray? = reconciler.fetchRawTransaction(txid)
}
