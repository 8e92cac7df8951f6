package security

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.calmetia.ui.SpendAuthGate
import app.calmetia.ui.SpendAuthViewModel
import io.calmetia.MainActivity

/** The asset send's spend gate: the program's [SpendAuthGate] (biometric prompt, else its PIN dialog), which ConfirmApprovalCoroutine asks. */
class BiometricGate(val gate: SpendAuthGate) {
    /** The gate's PIN dialog, while a request waits for it. */
    @Composable
    fun Prompt() = gate.Content()
}

/** The gate over the activity's PIN, biometric and wallet managers, as the other spend screens build it. */
@Composable
fun rememberBiometricGate(): BiometricGate {
    val context = LocalContext.current
    return remember {
        val activity = context as MainActivity
        BiometricGate(SpendAuthGate(SpendAuthViewModel(activity.pinManager, activity.biometricAuth, activity.walletManager)))
    }
}
