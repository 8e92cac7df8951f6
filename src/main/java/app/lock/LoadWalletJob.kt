/*
 * Defers unlocking a wallet by passing its stored values to DialogContent.unlockWallet, ignoring
 * the CoroutineScope it is invoked with. The call order differs from the constructor order:
 * seedSource goes first, balanceState sits between networkName and backupName, and a literal false
 * is appended last. Six arguments share the type W_2<Any?>, so only their positions tell them
 * apart.
 */
package app.lock

import android.content.Context
import app.nav.SettingsNavigator
import app.pin.BiometricHelper
import app.pin.PinManager
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState as W_2
import app.lock.DialogContent.unlockWallet

class LoadWalletJob(
    private val scope: SettingsNavigator,
    private val context: Context,
    private val walletManager: WalletManager,
    private val activity: MainActivity,
    private val walletName: String,
    private val passphrase: String,
    private val networkName: String,
    private val backupName: String,
    private val callback: BiometricHelper,
    private val seedSource: PinManager,
    private val balanceState: W_2<Any?>,
    private val stateOne: W_2<Any?>,
    private val stateTwo: W_2<Any?>,
    private val stateThree: W_2<Any?>,
    private val stateFour: W_2<Any?>,
    private val stateFive: W_2<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        unlockWallet(seedSource, walletName, passphrase, scope, activity, callback, networkName, balanceState, backupName, context, walletManager, stateOne, stateTwo, stateThree, stateFour, stateFive, false)
    }
}
