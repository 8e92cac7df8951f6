package app.calmetia.ui

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.pin.PinAttemptsExhausted
import app.pin.PinCooldown
import app.pin.PinCorrect
import app.pin.PinLockedOut
import app.pin.PinWrongAttempt
import app.pin.verifyPin
import io.calmetia.R
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

/** Appends a digit to the unlock PIN; after six digits the PIN is verified and the prompt resolved. */
fun handleUnlockPinDigit(
    d: String,
    pin: MutableState<String>,
    error: MutableState<String?>,
    gate: SpendAuthGate,
    prompt: PinScreenState,
    resources: Resources,
    lockedMessage: String,
) {
    // Digits after the sixth are ignored. Each accepted digit clears the previous error.
    if (pin.value.length < 6) {
        pin.value = pin.value + d
        error.value = null
        if (pin.value.length == 6) {
            val value = pin.value
            // The pin is cleared before verifying, so every outcome leaves the next attempt
            // starting empty.
            pin.value = ""
            val authViewModel = gate.authViewModel
            val result = verifyPin(authViewModel.pinManager, value)
            // Only PinCorrect and PinAttemptsExhausted complete the prompt. The other outcomes set
            // an error and leave it pending for another try.
            when (result) {
                is PinCorrect -> prompt.result.complete(true)
                is PinWrongAttempt -> error.value = resources.getString(2131821202)
                is PinLockedOut -> {
                    val retryAfter = result.retryAfter
                    // A lockout with no retry time falls back to the caller's lockedMessage.
                    error.value = if (retryAfter != null) {
                        formatRetryTime(resources, retryAfter.toLong())
                    } else {
                        lockedMessage
                    }
                }
                is PinCooldown -> error.value = formatRetryTime(resources, result.retryAfter)
                is PinAttemptsExhausted -> {
                    // The prompt is resolved as false first. The exhaustion handling is then
                    // launched in the view model's own scope, not the caller's.
                    prompt.result.complete(false)
                    authViewModel.viewModelScope.launch { authViewModel.onAttemptsExhausted() }
                }
            }
        }
    }
}

/** The lockout message for a PIN locked until [until] (epoch milliseconds). */
fun formatRetryTime(resources: Resources, until: Long): String =
    resources.getString(R.string.wallet_lockout_until, DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(until)))
