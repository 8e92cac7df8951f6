/*
 * Fetches DigiDollar holdings for one address through an explorer fetcher on the IO dispatcher.
 */
package app.chain

import app.node.AddressExplorerFetcher
import app.node.DigiDollarHoldingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StateFetchContinuation(private val wallet: MoveReconciler) {
    /**
     * The fetch result, null included, is returned as it is.
     */
    suspend operator fun invoke(path: DigiDollarAddress): DigiDollarHoldingResult? =
        withContext(Dispatchers.IO) { AddressExplorerFetcher(wallet.config.rawTxSource, path.ddAddress).fetch() }
}
