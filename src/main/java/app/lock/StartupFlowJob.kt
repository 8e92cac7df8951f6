/*
 * Decides what the lock screen does at start by checking three cases in order: a pending PIN wipe,
 * a missing wallet, and a biometric unlock. When the wipe flag in preferences is set, control goes
 * to DialogContent.checkOnboarding. When there is no wallet, the user is sent to onboarding.
 * Otherwise, and only when started from onboarding with an activity present, a biometric prompt
 * guards DialogContent.unlockWallet. The first two branches return, so at most one of the three
 * runs per invocation.
 */
package app.lock

import app.nav.SettingsNavigator
import app.nav.navigate
import app.pin.BiometricHelper
import app.pin.BiometricSuccess
import app.pin.PinManager
import prefs.PrefsReader
import app.destination.NavCallbacks
import app.wallet2.WalletManager
import androidx.compose.runtime.MutableState
import android.content.Context
import io.calmetia.MainActivity
import kotlinx.coroutines.CoroutineScope

internal class StartupFlowJob(
    private val viewModel: WalletManager,
    private val navigator: SettingsNavigator,
    private val fromOnboarding: Boolean,
    private val activity: MainActivity?,
    private val authHelper: BiometricHelper,
    private val pinManager: PinManager,
    private val pinWiped: MutableState<Boolean>,
    private val pinCode: String,
    private val context: Context,
    private val walletId: String,
    private val errorState: MutableState<Any?>,
    private val attemptsState: MutableState<Any?>,
    private val stepState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val passphraseA: String,
    private val passphraseB: String,
    private val lockState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // pinWiped is tested first, so the preference is read only while no wipe has been
        // recorded. The cast throws if the prefs object is not a PrefsReader.
        if (!pinWiped.value && (pinManager.prefs.preferences as PrefsReader).getBoolean("pin_wipe_pending", false)) {
            DialogContent.checkOnboarding(
                pinCode,
                context,
                viewModel,
                navigator,
                walletId,
                errorState,
                attemptsState,
                stepState,
                pinManager,
                pendingState,
                pinWiped,
            )
            // Returning here keeps the wallet check and the biometric prompt from running during
            // the wipe flow.
            return
        }
        // Reached only when no wipe is pending, and without a wallet there is nothing to unlock.
        if (!viewModel.hasWallet()) {
            navigator.navigate("onboarding", NavCallbacks(22))
            return
        }
        val activity = activity
        // If the job did not come from onboarding, or has no activity, it ends with no prompt and
        // no navigation.
        if (fromOnboarding && activity != null) {
            val result = authHelper.authenticate(activity)
            if (result is BiometricSuccess) {
                // Only a BiometricSuccess result gets here. Both passphrases and pinWiped are
                // forwarded in unlockWallet's positional order, with false as the last flag.
                DialogContent.unlockWallet(
                    pinManager,
                    walletId,
                    passphraseA,
                    navigator,
                    activity,
                    authHelper,
                    passphraseB,
                    pinWiped,
                    pinCode,
                    context,
                    viewModel,
                    errorState,
                    attemptsState,
                    stepState,
                    pendingState,
                    lockState,
                    false,
                )
            }
        }
    }
}
