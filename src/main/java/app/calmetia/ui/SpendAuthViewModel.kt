package app.calmetia.ui

import androidx.lifecycle.ViewModel
import app.lock.RefreshWalletJob
import app.pin.BiometricHelper
import app.pin.PinManager
import app.wallet2.WalletManager
import kotlinx.coroutines.coroutineScope

/** Which check [SpendAuthGate.authorize] asks for. */
enum class KeyMaterial { DENY, BIOMETRIC, PIN }

/** What [SpendAuthGate] checks a spend against: the PIN store and the biometric prompt. */
class SpendAuthViewModel(
    val pinManager: PinManager,
    val biometricAuth: BiometricHelper,
    private val walletManager: WalletManager,
) : ViewModel() {
    /** Too many wrong PINs in the PIN dialog: the wipe they asked for runs (PinWipeCoroutine). */
    suspend fun onAttemptsExhausted() {
        coroutineScope { RefreshWalletJob(walletManager, pinManager)(this) }
    }
}
