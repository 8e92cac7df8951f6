/*
 * Runs a StartSyncCoroutine block on the IO dispatcher, then either requests the biometric unlock
 * step or navigates to the wallet.
 */
package app.lock

import app.nav.SettingsNavigator
import app.nav.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.destination.WalletActions
import io.calmetia.MainActivity
import androidx.compose.runtime.MutableState

internal class WalletBiometricCheckJob(
    private val activity: MainActivity?,
    private val navigator: SettingsNavigator,
    private val biometricAvailable: MutableState<Boolean>,
    private val biometricEnabled: MutableState<Boolean>,
    private val biometricPrompt: MutableState<UnlockStep?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the IO block finishes, so the state changes below happen
        // after it.
        withContext(Dispatchers.IO, StartSyncCoroutine(2, null) as suspend CoroutineScope.() -> Any?)
        // Set to false on both of the paths that follow.
        biometricAvailable.value = false
        // The biometric step is chosen only when it is enabled and an activity exists; otherwise
        // navigation goes straight to "wallet".
        if (biometricEnabled.value && activity != null) {
            biometricPrompt.value = UnlockStep.BIOMETRIC
        } else {
            navigator.navigate("wallet", WalletActions(navigator, 11))
        }
    }
}
