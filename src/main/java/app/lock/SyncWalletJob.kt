package app.lock

import app.pin.PinManager
import app.wallet2.WalletManager
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class SyncWalletJob(
    private val walletManager: WalletManager,
    private val seedSource: PinManager
) : suspend () -> Any? {
    /**
     * NonCancellable lets walletWipeCoroutine run to completion even when the caller is cancelled.
     */
    override suspend fun invoke(): Any? = withContext(NonCancellable) {
        walletWipeCoroutine(walletManager, seedSource)
    }
}

/** Runs [app.wallet2.WalletWipeCoroutine] (the seed check, then the pending wipe) in a scope of its own. */
@Suppress("UNCHECKED_CAST")
suspend fun walletWipeCoroutine(walletManager: WalletManager, seedSource: PinManager): Any? =
    kotlinx.coroutines.coroutineScope(app.wallet2.WalletWipeCoroutine(walletManager, seedSource, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
