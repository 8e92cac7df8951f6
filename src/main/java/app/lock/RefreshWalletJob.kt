package app.lock

import app.pin.PinManager
import app.wallet2.PinWipeCoroutine
import app.wallet2.WalletManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class RefreshWalletJob(
    private val walletManager: WalletManager,
    private val seedSource: PinManager
) : suspend (CoroutineScope) -> Any? {
    /**
     * NonCancellable keeps PinWipeCoroutine from being interrupted midway if the calling scope is
     * cancelled.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = withContext(NonCancellable) {
        PinWipeCoroutine(walletManager, seedSource)(this)
    }
}
