package app.lock

import android.content.Context
import app.nav.SettingsNavigator
import app.pin.PinManager
import app.wallet2.WalletManager
import kotlinx.coroutines.CoroutineScope
import y0.W_2

class RestoreWalletJob(
    private val walletName: String,
    private val context: Context,
    private val walletManager: WalletManager,
    private val callback: SettingsNavigator,
    private val passphrase: String,
    private val balanceState: W_2<Any?>,
    private val statusState: W_2<Any?>,
    private val syncState: W_2<Any?>,
    private val seedSource: PinManager,
    private val loadedState: W_2<Any?>,
    private val errorState: W_2<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The CoroutineScope argument is ignored; all eleven captured values go to checkOnboarding
        // in its positional order.
        checkOnboarding(walletName, context, walletManager, callback, passphrase, balanceState, statusState, syncState, seedSource, loadedState, errorState)
    }
}
