package app.destination

import android.content.Context
import androidx.compose.runtime.MutableState
import app.lock.RestoreGuardJob
import app.pin.BiometricHelper
import app.wallet2.WalletManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The PIN-setup route's start while [showLoading] is on: loads a saved wallet that is not loaded
 * yet ([RestoreGuardJob]), then ends the setup flag [pinSetupState] and the spinner.
 */
class OnboardingStartupEffect(
    private val context: Context,
    @Suppress("unused") private val biometricHelper: BiometricHelper,
    private val pinSetupState: MutableState<Boolean>,
    private val walletManager: WalletManager,
    private val showLoading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { RestoreGuardJob(context, walletManager)(this) }
        } finally {
            pinSetupState.value = false
            showLoading.value = false
        }
    }
}
