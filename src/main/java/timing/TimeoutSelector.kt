package timing

/** Debounce timeouts by [kind]; kind 6 is the asset balances' rebuild after UTXO or metadata writes. */
class TimeoutSelector(private val kind: Int) : (Any?) -> Long {
    override fun invoke(p1: Any?): Long = if (kind == 6) BALANCE_REBUILD_MS else 0L

    private companion object {
        /** One rebuild for a burst of writes (a sync stores many rows at once). */
        const val BALANCE_REBUILD_MS = 300L
    }
}
