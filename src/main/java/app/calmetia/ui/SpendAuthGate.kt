package app.calmetia.ui

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.pin.AuthFailure
import app.pin.AuthSuccess
import app.jalvinix.ui.BalanceCheckHandler
import io.calmetia.MainActivity
import io.calmetia.R

/**
 * PIN authentication gate for spending actions.
 *
 * Decides between the system biometric prompt and the PIN screen, and hosts the PIN dialog.
 */
class SpendAuthGate (val authViewModel: SpendAuthViewModel) {
    private val viewModel get() = authViewModel

    /** The in-flight PIN screen state, or null. */
    private val pending = mutableStateOf<PinScreenState?>(null)

    @Composable
    fun Content() {
        // No dialog is composed while no request is pending, so nothing below is remembered until
        // authorize() starts one.
        val active = pending.value ?: return

        // Keyed on the request so each new request starts with an empty PIN and no lockout
        // message.
        val pin = remember(active) { mutableStateOf("") }
        val tryAfter = remember(active) { mutableStateOf<String?>(null) }

        val context = LocalContext.current
        val resources = context.resources
        val tryAfterTemplate = stringResource(
            R.string.wallet_lockout_try_after
        )
        val enterPin = stringResource(R.string.security_enter_pin)

        val onValueChange = remember(pin, tryAfter, this, active, resources, tryAfterTemplate) {
            { d: String -> handleUnlockPinDigit(d, pin, tryAfter, this, active, resources, tryAfterTemplate) }
        }
        val onAuthenticateClick = remember(pin) { BalanceCheckHandler(pin, 3) }
        // SwitchTask kind 1's body (SwitchTask is not in the build yet).
        val onDismiss = remember(active) { { active.result.complete(false); Unit } }

        pinEntryDialog(
            title = enterPin,
            message = active.subtitle,
            value = pin.value,
            error = tryAfter.value,
            onValueChange = onValueChange,
            onAuthenticateClick = onAuthenticateClick,
            onDismiss = onDismiss,
        )
    }

    /**
     * Returns true only on biometric success or a completed PIN request; a missing PIN or a failed
     * hasPin() read always returns false.
     */
    suspend fun authorize(activity: MainActivity?, title: String, subtitle: String): Boolean {
        val biometricsAvailable = activity != null && viewModel.biometricAuth.isAvailable(activity)

        // A failed hasPin() read counts as "no PIN", so the spend action is denied.
        val hasPin = try {
            viewModel.pinManager.hasPin()
        } catch (e: Exception) {
            Log.e("SpendAuth", "hasPin() failed: ${e.message}")
            false
        }
        val path = when {
            // DENY is checked first, so a wallet without a PIN is denied even when biometrics are
            // available.
            !hasPin -> KeyMaterial.DENY
            biometricsAvailable -> KeyMaterial.BIOMETRIC
            else -> KeyMaterial.PIN
        }
        return when (path) {
            KeyMaterial.DENY -> {
                Log.w("SpendAuth", "spend action denied: no PIN set on a wallet screen")
                false
            }
            KeyMaterial.PIN -> runRequest(subtitle)
            KeyMaterial.BIOMETRIC -> {
                // activity is non-null on this path because biometricsAvailable required it.
                when (val result = viewModel.biometricAuth.authenticate(activity!!, title, subtitle)) {
                    is AuthSuccess -> true
                    is AuthFailure ->
                        // These biometric error codes fall back to the PIN screen.
                        if (result.code == 1 ||
                            result.code == 3 ||
                            result.code == 7 ||
                            result.code in 9..13
                        ) {
                            runRequest(subtitle)
                        } else {
                            // Any other failure code returns false without showing the PIN screen.
                            false
                        }
                }
            }
        }
    }

    /**
     * Suspends until the shown PIN screen completes. A second call while one is pending completes
     * the first with false.
     */
    private suspend fun runRequest(subtitle: String): Boolean {
        // Complete any stale request with false before showing a new one.
        pending.value?.result?.complete(false)
        val active = PinScreenState(subtitle)
        pending.value = active
        return try {
            // The finally block also runs when q() throws or the coroutine is cancelled, so the
            // dialog is not left on screen.
            active.result.await()
        } finally {
            // Clear only if still ours; a newer request may have replaced us mid-flight.
            if (pending.value === active) pending.value = null
        }
    }
}
