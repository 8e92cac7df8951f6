package app.asset

/** The asset manager's part of a sync: sweep the core's transactions for asset ones. */
class AssetSyncHook(private val manager: AssetManager, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = manager.sweepKnownTransactions()
}
