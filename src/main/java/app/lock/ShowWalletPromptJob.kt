/*
 * Puts a biometric prompt in front of navigation to the "wallet" route when an activity is
 * available. Without an activity it navigates directly. The completion parameter is accepted but
 * never stored.
 */
package app.lock

import android.content.Context
import app.nav.SettingsNavigator
import app.nav.navigate
import app.pin.BiometricHelper
import app.pin.BiometricSuccess
import app.destination.NavCallbacks
import io.calmetia.MainActivity
import kotlinx.coroutines.CoroutineScope

internal class ShowWalletPromptJob(
    private val activity: MainActivity?,
    private val promptHelper: BiometricHelper,
    private val context: Context,
    private val navigator: SettingsNavigator,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : app.settings.SettingsTask() {
    override suspend fun run(scope: CoroutineScope) {
        if (activity != null) {
            // The prompt's title and subtitle are read from string resources through the passed
            // context.
            val title = context.getString(2131821200)
            val subtitle = context.getString(2131821199)
            // A failed or cancelled prompt returns before navigation, so the current screen stays
            // in place.
            if (promptHelper.authenticate(activity, title, subtitle) !is BiometricSuccess) return
        }
        // Reached only when no prompt was shown or authentication succeeded.
        navigator.navigate("wallet", NavCallbacks(11))
    }
}
