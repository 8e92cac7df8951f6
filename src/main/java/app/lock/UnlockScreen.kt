package app.lock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.calmetia.ui.PinScreen
import app.calmetia.ui.formatRetryTime
import app.destination.WalletDestination
import app.pin.AuthSuccess
import app.pin.BiometricHelper
import app.pin.PinAttemptsExhausted
import app.pin.PinCorrect
import app.pin.PinLockedOut
import app.pin.PinManager
import app.pin.PinWrongAttempt
import app.pin.verifyPin
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import io.calmetia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "unlock" route: the biometric prompt where one is enrolled, else the PIN keypad under
 * [PinManager]'s lockout and wipe rules. Unlocking loads the wallet from its saved words and opens
 * the wallet tab, where UnlockReopenRoute reopens the route the lock interrupted.
 */
@Composable
fun UnlockScreen(
    navController: NavHostController,
    pinManager: PinManager,
    biometricHelper: BiometricHelper,
    walletManager: WalletManager,
) {
    val context = LocalContext.current
    val activity = context as? MainActivity
    val scope = rememberCoroutineScope()
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val lockoutUntil: MutableState<Any?> = remember { mutableStateOf(null) }
    val lockoutStart: MutableState<Any?> = remember { mutableStateOf(null) }
    val wrongPin = stringResource(R.string.pin_wrong)
    val walletLocked = stringResource(R.string.wallet_locked)
    val unlock: suspend () -> Unit = {
        if (withContext(Dispatchers.IO) { walletManager.restoreFromBackup() }) {
            withContext(Dispatchers.Main) {
                navController.navigate(WalletDestination.route) { popUpTo("unlock") { inclusive = true } }
            }
        }
    }
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        (LockoutCheckCoroutine(pinManager, lockoutUntil, lockoutStart, null) as suspend CoroutineScope.() -> Unit)(this)
        if (activity != null && biometricHelper.isAvailable(activity) && biometricHelper.authenticate(activity) is AuthSuccess) {
            unlock()
        }
    }
    val until = (lockoutUntil.value as Long?)?.takeIf { it > System.currentTimeMillis() }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WalletStepLambdas(0).content(null, UnlockStep.ENTER, null, null)
        Spacer(Modifier.height(24.dp))
        PinScreen(
            label = "",
            message = until?.let { formatRetryTime(context.resources, it) } ?: error.value,
            pin = pin.value,
            onDigit = { d ->
                if (pin.value.length < 6) {
                    pin.value += d
                    error.value = null
                    if (pin.value.length == 6) {
                        val entered = pin.value
                        pin.value = ""
                        scope.launch {
                            when (val result = withContext(Dispatchers.Default) { verifyPin(pinManager, entered) }) {
                                is PinCorrect -> unlock()
                                is PinWrongAttempt ->
                                    if (result.lockedUntil != null) lockoutUntil.value = result.lockedUntil else error.value = wrongPin
                                is PinLockedOut -> lockoutUntil.value = result.lockedUntil
                                // Too many wrong PINs with the wipe on: the wallet is wiped and the
                                // lock guard shows onboarding.
                                is PinAttemptsExhausted -> RefreshWalletJob(walletManager, pinManager)(this)
                                else -> error.value = walletLocked
                            }
                        }
                    }
                }
            },
            onBackspace = { pin.value = pin.value.dropLast(1) },
        )
    }
}
