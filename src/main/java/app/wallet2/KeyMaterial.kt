package app.wallet2

/**
 * The pass every spend goes through before anything is built: [prespendCheck] is installed by the
 * host that authorises spends; with none installed the pass fails and nothing is sent.
 */
object KeyMaterial {
    @Volatile
    @JvmField
    var prespendCheck: (suspend () -> Unit)? = null

    /** Runs a runtime's pre-spend pass through SpendPreflight; false when it does not finish. */
    @Suppress("UNCHECKED_CAST")
    suspend fun check(pass: q6.c_2): Boolean = SpendPreflight.instance.runPass(pass as suspend () -> Unit)
}
