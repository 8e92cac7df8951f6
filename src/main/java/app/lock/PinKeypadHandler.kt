/*
 * Collects tapped digits into pinEntry and, at six, either stores them in confirmEntry and moves
 * stepState to CONFIRM, or compares this second entry with the first. A match sets pinMatched and
 * checks the PIN off the main thread, handing the Boolean to OnWalletCheckResult. A mismatch shows
 * mismatchMessage and restarts at ENTER. All progress lives in the shared MutableState holders
 * passed in, so the handler itself keeps no state between taps.
 */
package app.lock

import F6.d_2
import app.nav.SettingsNavigator
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

/** Number of digits in a PIN. */
private const val MAX_PASSPHRASE_LENGTH = 6

/**
 * Handles digit taps on the PIN keypad: collects the PIN, asks for it a second
 * time and, once both entries match, checks it in the background.
 */
internal class PinKeypadHandler(
    private val viewModel: PinViewModel,
    private val mismatchMessage: String,
    private val pinEntry: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val stepState: MutableState<UnlockStep>,
    private val confirmEntry: MutableState<String>,
    private val pinMatched: MutableState<Boolean>,
    private val walletManager: WalletManager,
    private val walletName: String,
    private val navigator: d_2,
    private val title: String,
    private val activity: MainActivity,
    private val dialogHelper: SettingsNavigator,
    private val pinError: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        // Once six digits are held, further taps are ignored until pinEntry is cleared.
        if (pinEntry.value.length >= MAX_PASSPHRASE_LENGTH) return
        pinEntry.value += digit
        errorState.value = null
        if (pinEntry.value.length == MAX_PASSPHRASE_LENGTH) {
            when (stepState.value) {
                UnlockStep.ENTER -> {
                    // Keeps the first entry and empties pinEntry so the same buffer takes the
                    // repeat.
                    confirmEntry.value = pinEntry.value
                    pinEntry.value = ""
                    stepState.value = UnlockStep.CONFIRM
                }
                UnlockStep.CONFIRM -> {
                    if (pinEntry.value == confirmEntry.value) {
                        pinMatched.value = true
                        // Captured before launching so the check uses this entry even if pinEntry
                        // changes meanwhile.
                        val pin = pinEntry.value
                        val onResult =
                            OnWalletCheckResult(
                                walletManager,
                                viewModel,
                                walletName,
                                navigator,
                                title,
                                activity,
                                dialogHelper,
                                pinMatched,
                                pinError,
                                stepState,
                                errorState,
                                pinEntry,
                                confirmEntry,
                            )
                        // Validation runs on Dispatchers.Default, then onResult runs back in
                        // viewModelScope, which is cancelled along with the view model.
                        viewModel.viewModelScope.launch {
                            val success =
                                withContext(Dispatchers.Default) { ValidatePassphraseCoroutine(viewModel, pin, null).invokeSuspend(Unit) as Boolean }
                            onResult(success)
                        }
                    } else {
                        // Both entries are discarded, so 123456 followed by 123457 starts over
                        // from an empty first entry.
                        errorState.value = mismatchMessage
                        pinEntry.value = ""
                        confirmEntry.value = ""
                        stepState.value = UnlockStep.ENTER
                    }
                }
                // Six digits here do nothing, and the full buffer then blocks further taps at the
                // length check.
                UnlockStep.BIOMETRIC -> {}
            }
        }
    }
}
