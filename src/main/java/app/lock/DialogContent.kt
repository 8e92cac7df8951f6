package app.lock

import android.content.Context
import androidx.compose.runtime.MutableState
import app.destination.NavCallbacks
import app.destination.WalletDestination
import app.nav.SettingsNavigator
import app.nav.navigate
import app.pin.BiometricHelper
import app.pin.PinManager
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The lock screens' two steps that the unlock handlers end in, written from their calls (PinEntryHandler's
 * LoadWalletJob, LaunchUnlockFlow's ResolveWalletJob and StartupFlowJob call [unlockWallet]; the pending wipe's
 * RestoreWalletJob, the missing wallet's ImportWalletJob and StartupFlowJob call [checkOnboarding]). The callers
 * hand over every state of the unlock screen in orders of their own; the steps use the wallet, the PIN store and
 * the navigator, and the wipe's state.
 */
object DialogContent {
    /** Loads the wallet from its saved words and opens the wallet tab in the unlock route's place. */
    @JvmStatic
    suspend fun unlockWallet(
        pinManager: PinManager,
        walletId: String,
        mnemonic: String,
        navigator: SettingsNavigator,
        activity: MainActivity,
        biometricHelper: BiometricHelper,
        passphrase: String,
        pinState: MutableState<*>,
        accountName: String,
        context: Context,
        walletManager: WalletManager,
        errorState: MutableState<*>,
        pinInput: MutableState<*>,
        attemptsState: MutableState<*>,
        lockoutState: MutableState<*>,
        statusState: MutableState<*>,
        isBusy: Boolean,
    ) {
        if (withContext(Dispatchers.IO) { walletManager.restoreFromBackup() }) {
            withContext(Dispatchers.Main) { navigator.navigate(WalletDestination.route, NavCallbacks(19)) }
        }
    }

    /**
     * The owed wipe (a pending one, or the wrong PIN that reached the wipe threshold): the wallet and the PIN store
     * are wiped, and the router shows onboarding for the wiped wallet. [wipeState] then records the wipe, so that a
     * flag the wipe could not release no longer keeps the keypad from checking the PIN.
     */
    @JvmStatic
    suspend fun checkOnboarding(
        accountName: String,
        context: Context,
        walletManager: WalletManager,
        navigator: SettingsNavigator,
        walletId: String,
        passphraseState: MutableState<*>,
        pinInput: MutableState<*>,
        errorState: MutableState<*>,
        pinManager: PinManager,
        pinState: MutableState<*>,
        wipeState: MutableState<*>,
    ) {
        coroutineScope { RefreshWalletJob(walletManager, pinManager)(this) }
        @Suppress("UNCHECKED_CAST")
        (wipeState as MutableState<Any?>).value = true
    }
}
