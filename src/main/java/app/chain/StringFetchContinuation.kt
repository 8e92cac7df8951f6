/*
 * Callable that forwards an outpoint to the wallet config's readInputs lookup.
 */
package app.chain

internal class StringFetchContinuation(private val wallet: MoveReconciler) {
    suspend operator fun invoke(outpoint: String): List<OutpointKey>? = wallet.config.readInputs(outpoint)
}
