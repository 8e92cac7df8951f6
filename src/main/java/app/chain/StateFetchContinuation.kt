package app.chain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StateFetchContinuation(private val wallet: MoveReconciler) {
    /**
     * Runs the lookup on the IO dispatcher, keyed by ddAddress, off the caller's thread.
     */
    suspend operator fun invoke(path: DigiDollarAddress): RawTransaction? =
        withContext(Dispatchers.IO) { wallet.config.rawTxSource.fetchRawTransaction(path.ddAddress) }
}
