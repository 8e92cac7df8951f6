/*
 * Confirms the device credential before a pending recovery action runs. If walletState holds
 * NeedsDeviceCredential, BiometricHelper.check runs against the context cast to MainActivity. A
 * CredentialConfirmed result lets model.pendingAction run; otherwise model.uiState becomes an
 * ErrorOutcome.
 */
package app.recovery

import android.content.Context
import app.pin.BiometricHelper
import app.pin.CredentialConfirmed
import io.calmetia.MainActivity
import kotlinx.coroutines.CoroutineScope
import y0.W_2

class CredentialConfirmJob(
    val context: Context,
    val credentialChecker: BiometricHelper,
    val model: RecoveryViewModel,
    val walletState: W_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (walletState.value !is NeedsDeviceCredential) {
            return
        }
        val activity = context as? MainActivity
        // A context that is not a MainActivity counts as unconfirmed.
        val confirmed = if (activity == null) {
            false
        } else {
            BiometricHelper.check(credentialChecker, activity) is CredentialConfirmed
        }
        val uiState = model.uiState
        // uiState is read after the suspending check. If it no longer holds NeedsDeviceCredential,
        // pendingAction is left in place and no error is set.
        if (uiState.value is NeedsDeviceCredential) {
            val action = model.pendingAction
            // Cleared before either branch, so the action runs at most once and does not outlive a
            // failed check.
            model.pendingAction = null
            if (confirmed && action != null) {
                action.invoke()
            } else {
                uiState.value = ErrorOutcome("Wallet seed unavailable: device credential not confirmed")
            }
        }
    }
}
