package app.chain

internal class RawTxFetchContinuation(private val wallet: MoveReconciler) {
    /**
     * Delegates to readOutputs on the caller's dispatcher; a null result passes through.
     */
    suspend operator fun invoke(outpoint: String): RawTxOutputs? = wallet.config.readOutputs(outpoint)
}
