package app.settings

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.pin.BiometricHelper
import app.pin.BiometricSuccess
import io.calmetia.MainActivity

/**
 * Resets the PIN step, then opens the seed screen: directly when no biometric check is asked for,
 * otherwise only after a successful biometric prompt; a failed prompt stores [biometricTitle] in [seedToShow].
 */
internal suspend fun viewSeedCoroutine(
    activity: MainActivity?,
    navigateToSettingsViewSeed: Boolean,
    timePeriod: BiometricHelper,
    reason: String,
    navigateToSeedScreen: NavController,
    biometricTitle: String,
    showSeedPhrase: MutableState<PinStep?>,
    seedToShow: MutableState<String?>,
) {
    // The PIN step is reset before the prompt suspends, so it is already closed while the
    // biometric dialog is shown.
    showSeedPhrase.value = PinStep.None
    // If a check is asked for but there is no activity, nothing happens: no navigation and no
    // message.
    if (activity != null && navigateToSettingsViewSeed) {
        val bioResult = timePeriod.authenticate(activity, "CalmeTia Wallet", reason)
        if (bioResult is BiometricSuccess) {
            navigateToSeedScreen.navigate("settings_view_seed")
        } else {
            // Any result other than success stores the message.
            seedToShow.value = biometricTitle
        }
    } else if (!navigateToSettingsViewSeed) {
        navigateToSeedScreen.navigate("settings_view_seed")
    }
}
