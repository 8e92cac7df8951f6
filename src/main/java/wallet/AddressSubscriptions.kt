package wallet

import app.wallet2.WatchAddressCoroutine
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/** Pins wallet addresses into the native watch set. */
object AddressSubscriptions {
    /** Runs [WatchAddressCoroutine] for [address]: pinned only while a wallet is loaded, a failure only logged. */
    suspend fun subscribe(address: String) {
        WatchAddressCoroutine(address, null).invoke(CoroutineScope(coroutineContext), null)
    }
}
