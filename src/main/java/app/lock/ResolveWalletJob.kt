/*
 * Runs as a coroutine body that asks the user to confirm with biometrics and, on success, passes
 * all of its stored PIN, wallet and screen state to DialogContent.unlockWallet. The constructor
 * only stores values. The work happens in invoke, once the job is launched in a scope. The
 * MutableState holders are passed on unchanged, so unlockWallet can update the UI state they back.
 */
package app.lock

import android.content.Context
import app.nav.SettingsNavigator
import app.pin.BiometricHelper
import app.pin.BiometricSuccess
import app.pin.PinManager
import app.wallet2.WalletManager
import androidx.compose.runtime.MutableState
import io.calmetia.MainActivity
import kotlinx.coroutines.CoroutineScope

internal class ResolveWalletJob(
    private val navigator: SettingsNavigator,
    private val context: Context,
    private val viewModel: WalletManager,
    private val activity: MainActivity?,
    private val pinCode: String,
    private val walletId: String,
    private val passphrase: String,
    private val salt: String,
    private val biometricHelper: BiometricHelper,
    private val pinManager: PinManager,
    private val pinState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val attemptsState: MutableState<Any?>,
    private val stepState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val lockState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a host activity no prompt can be shown, so the job ends without changing
        // anything.
        val activity = activity ?: return
        val result = biometricHelper.authenticate(activity)
        // Any result other than BiometricSuccess ends the job silently, and no error state is set
        // here.
        if (result is BiometricSuccess) {
            // Arguments follow unlockWallet's positional order, and this job always passes false
            // as the final flag.
            DialogContent.unlockWallet(
                pinManager,
                pinCode,
                walletId,
                navigator,
                activity,
                biometricHelper,
                passphrase,
                pinState,
                salt,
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
