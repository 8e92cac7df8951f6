package app.lock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import app.pin.BiometricHelper
import app.pin.PinManager
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import io.calmetia.R
import kotlinx.coroutines.CoroutineScope

/**
 * The "unlock" route: the tree's unlock handlers over the PIN keypad. On entering, [StartupFlowJob] runs the owed
 * wipe, or the biometric prompt where one is enrolled; each digit goes to [PinEntryHandler] (the wrong PIN with the
 * tries left, the lockout, the wipe at the threshold, [PinManager]'s rules); the Unlock button asks for the biometric
 * again ([LaunchUnlockFlow]). Unlocking ([DialogContent.unlockWallet]) loads the wallet from its saved words and opens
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
    val pin: MutableState<Any?> = remember { mutableStateOf("") }
    val error: MutableState<Any?> = remember { mutableStateOf(null) }
    val wiped = remember { mutableStateOf(false) }
    val lockoutUntil: MutableState<Any?> = remember { mutableStateOf(null) }
    val lockoutStart: MutableState<Any?> = remember { mutableStateOf(null) }
    val wrongPin = stringResource(R.string.pin_wrong_tries)
    val biometrics = activity != null && biometricHelper.isAvailable(activity)
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        (LockoutCheckCoroutine(pinManager, lockoutUntil, lockoutStart, null) as suspend CoroutineScope.() -> Unit)(this)
        StartupFlowJob(walletManager, navController, biometrics, activity, biometricHelper, pinManager, wiped, "",
            context, "", error, pin, lockoutUntil, lockoutStart, "", "", error)(this)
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
            message = until?.let { formatRetryTime(context.resources, it) } ?: error.value as String?,
            pin = pin.value as String,
            onDigit = { d ->
                PinEntryHandler(d, pin, error, scope, pinManager, wrongPin, context, wiped, "", walletManager,
                    navController, "", error, pin, "", activity, biometricHelper, "", error, lockoutUntil, lockoutStart).invoke()
            },
            onBackspace = { pin.value = (pin.value as String).dropLast(1) },
        )
        if (biometrics) {
            Spacer(Modifier.height(16.dp))
            val tries = (4 - pinManager.prefs.preferences.getInt("pin_fail_count", 0)).coerceAtLeast(0)
            Button({
                LaunchUnlockFlow(scope, activity, biometricHelper, pinManager, "", "", navController, "", pin, "",
                    context, walletManager, error, pin, error, lockoutUntil, error).invoke()
            }, enabled = until == null) { ButtonTextLambda(tries, until == null).invoke(this, 0) }
        }
    }
}
