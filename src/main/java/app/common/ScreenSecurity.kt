package app.common

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.pin.BiometricHelper
import app.sweep.confirmCredential

/** Keeps the window out of screenshots and the recent-apps preview while the calling screen shows. */
@Composable
fun KeepScreenSecure() {
    val window = (LocalContext.current as? Activity)?.window
    DisposableEffect(window) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
}

/** Asks for the device credential before a step that needs the seed. */
class CredentialPrompt(private val helper: BiometricHelper) {
    /** The system's prompt draws itself over the activity: the screen hosts nothing of its own. */
    @Composable
    fun Host() {
    }

    suspend fun confirm(context: Context, title: String, subtitle: String): Boolean =
        confirmCredential(helper, context, title, subtitle)
}

@Composable
fun rememberCredentialPrompt(): CredentialPrompt = remember { CredentialPrompt(BiometricHelper()) }
