package app.wallet2

/** Work a finished wallet sync hands on to; the asset manager registers [assetSync] when it is built. */
object SyncHooks {
    @Volatile
    @JvmField
    var assetSync: (suspend () -> Any?)? = null
}
