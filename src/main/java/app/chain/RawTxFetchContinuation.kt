/*
 * Callable that forwards an outpoint to the wallet config's readOutputs lookup.
 */
package app.chain

internal class RawTxFetchContinuation(private val wallet: MoveReconciler) {
    suspend operator fun invoke(outpoint: String): List<TxOutput2>? = wallet.config.readOutputs(outpoint)
}
