package app.calmetia.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pin.BiometricHelper
import app.pin.PinManager
import app.recovery.RecoveryTarget
import app.wallet2.WalletManager
import io.calmetia.core.bridge.NativeBridge
import java.text.Normalizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the recovery screen shows: the last error and the addresses the scanned phrase derives. */
data class RecoveryScreenState(val errorMessage: String? = null, val addresses: List<String> = emptyList())

/** View model 1: the recovery screen's phrase scan (RecoveryScreen). */
class WalletViewModel2(
    private val appContext: Context,
    private val pinManager: PinManager,
    private val walletManager: WalletManager,
    private val biometricHelper: BiometricHelper,
) : ViewModel() {

    private val _isBusy = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = _isBusy

    private val _state = MutableStateFlow(RecoveryScreenState())
    val state: StateFlow<RecoveryScreenState> = _state

    var target: RecoveryTarget = RecoveryTarget.ThisWallet
        private set

    /** A new target starts from a clean state. */
    fun selectTarget(target: RecoveryTarget) {
        if (this.target != target) _state.value = RecoveryScreenState()
        this.target = target
    }

    /** Checks [phrase] and derives its receive and change addresses (BIP44, coin 20, account 0). */
    fun scanPhrase(phrase: String, passphrase: String) {
        val normalized = phrase.trim().split(Regex("\\s+")).joinToString(" ") { it.lowercase() }
        if (!NativeBridge.isValidMnemonic(normalized)) {
            _state.value = RecoveryScreenState(errorMessage = "That doesn't look like a valid recovery phrase.")
            return
        }
        _isBusy.value = true
        viewModelScope.launch {
            try {
                val addresses = withContext(Dispatchers.IO) {
                    // BIP-39 passphrase: NFKD, UTF-8.
                    val pass = Normalizer.normalize(passphrase, Normalizer.Form.NFKD).toByteArray(Charsets.UTF_8)
                    val seed = NativeBridge.mnemonicToSeed(normalized.toByteArray(Charsets.UTF_8), pass)
                    try {
                        NativeBridge.deriveAddresses(seed, "Bitcoin seed", ACCOUNT_PATH, GAP, GAP, 0).toList()
                    } finally {
                        seed.fill(0)
                    }
                }
                _state.value = RecoveryScreenState(addresses = addresses)
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                _state.value = RecoveryScreenState(errorMessage = t.message ?: "Scan failed")
            } finally {
                _isBusy.value = false
            }
        }
    }

    private companion object {
        const val GAP = 20
        val ACCOUNT_PATH = intArrayOf(0x8000002C.toInt(), 0x80000014.toInt(), 0x80000000.toInt())
    }
}
