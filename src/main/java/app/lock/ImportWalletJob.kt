/*
 * Defers the import step of onboarding by handing each constructor value unchanged, in declaration
 * order, to DialogContent.checkOnboarding; the CoroutineScope argument is ignored. Five of the
 * arguments share the type W_2<Any?>, so the compiler would not catch two of them being swapped,
 * and their order must match checkOnboarding's parameters.
 */
package app.lock

import android.content.Context
import app.nav.SettingsNavigator
import app.pin.PinManager
import app.wallet2.WalletManager
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState as W_2
import app.lock.DialogContent.checkOnboarding

class ImportWalletJob(
    private val walletName: String,
    private val context: Context,
    private val walletManager: WalletManager,
    private val scope: SettingsNavigator,
    private val passphrase: String,
    private val balanceState: W_2<Any?>,
    private val statusState: W_2<Any?>,
    private val syncState: W_2<Any?>,
    private val seedSource: PinManager,
    private val loadedState: W_2<Any?>,
    private val errorState: W_2<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        checkOnboarding(walletName, context, walletManager, scope, passphrase, balanceState, statusState, syncState, seedSource, loadedState, errorState)
    }
}
