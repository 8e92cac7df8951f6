/*
 * Shows Generating while CreateWalletJob runs on the default dispatcher. It then clears the view
 * model's words and PIN hash and publishes WalletSuccess or an ErrorResult, and only after that
 * passes the outcome to callback.
 */
package app.lock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WipeAndNotifyJob(
    private val seedHolder: PinViewModel,
    private val callback: (Boolean) -> Unit,
    private val mnemonic: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        seedHolder.stateFlow.value = Generating
        // CreateWalletJob reads seedHolder.pinHash, so it must finish before that hash is wiped
        // below.
        val success = withContext(Dispatchers.Default, CreateWalletJob(seedHolder, mnemonic))
        // Builds a placeholder list of the same size; the words themselves are dropped below.
        val size = seedHolder.items.size
        val m = ArrayList<String>(size)
        for (i in 0 until size) m.add("wipe")
        seedHolder.items = emptyList()
        val p = seedHolder.pinHash
        // The array is zeroed in place before the reference is dropped.
        if (p != null) p.fill(0)
        seedHolder.pinHash = null
        val wState = if (success) WalletResult.WalletSuccess else ErrorResult("Wallet creation failed")
        seedHolder.stateFlow.value = wState
        callback(success)
    }
}
