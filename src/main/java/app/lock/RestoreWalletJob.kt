/*
 * Wraps the DialogContent.checkOnboarding call as a suspend job, forwarding its eleven values by
 * position; the CoroutineScope it receives goes unused. balanceState, statusState, syncState,
 * loadedState and errorState all have type W_2<Any?>, so reordering them here or in the
 * constructor still compiles but changes which state checkOnboarding receives.
 */
package app.lock

import android.content.Context
import app.nav.SettingsNavigator
import app.pin.PinManager
import app.wallet2.WalletManager
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState as W_2
import app.lock.DialogContent.checkOnboarding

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
        checkOnboarding(walletName, context, walletManager, callback, passphrase, balanceState, statusState, syncState, seedSource, loadedState, errorState)
    }
}
