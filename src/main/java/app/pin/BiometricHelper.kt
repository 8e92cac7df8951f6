/*
 * Wraps the platform biometric prompt in suspend calls that end with an AuthResult. authenticate
 * first checks that a strong biometric is usable. confirmCredential and the companion's check
 * first check that the device has a secure screen lock, then ask for the device credential
 * instead. All three go through the private prompt, which suspends until a system callback, the
 * cancel button or coroutine cancellation settles it. check returns Any: CredentialConfirmed on
 * success, otherwise the AuthFailure.
 */
package app.pin

import android.app.Activity
import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import io.calmetia.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** What a biometric prompt ended with. */
sealed class AuthResult

object AuthSuccess : AuthResult()

/** The prompt's error [code] (BiometricPrompt.BIOMETRIC_ERROR_*; 13 = the cancel button). */
class AuthFailure(val code: Int, val message: CharSequence?) : AuthResult()

typealias BiometricSuccess = AuthSuccess

/** The device credential (screen lock) was entered. */
object CredentialConfirmed

/** Singleton 19: the system biometric prompt; callers fall back to the PIN when it is not available. */
class BiometricHelper {
    /** A strong biometric is enrolled and usable. */
    fun isAvailable(activity: Activity): Boolean =
        activity.getSystemService(BiometricManager::class.java)
            ?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    suspend fun authenticate(
        activity: Activity,
        title: String = activity.getString(R.string.unlock_prompt_title),
        subtitle: String = activity.getString(R.string.unlock_prompt_subtitle),
    ): AuthResult {
        // When no strong biometric is usable, including when BiometricManager is absent, the
        // failure comes back without any prompt being shown.
        if (!isAvailable(activity)) return AuthFailure(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, null)
        return prompt(activity, title, subtitle, BiometricManager.Authenticators.BIOMETRIC_STRONG)
    }

    private suspend fun prompt(activity: Activity, title: String, subtitle: String?, authenticators: Int): AuthResult =
        suspendCancellableCoroutine { cont ->
            val cancel = CancellationSignal()
            // Cancelling the calling coroutine also cancels the system prompt through the signal,
            // so the dialog does not outlive its caller.
            cont.invokeOnCancellation { cancel.cancel() }
            val builder = BiometricPrompt.Builder(activity).setTitle(title).setAllowedAuthenticators(authenticators)
            if (subtitle != null) builder.setSubtitle(subtitle)
            // The cancel button is added only when the device credential is not allowed, because
            // the platform rejects a negative button combined with DEVICE_CREDENTIAL.
            if (authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL == 0) {
                builder.setNegativeButton(activity.getString(android.R.string.cancel), activity.mainExecutor) { _, _ ->
                    if (cont.isActive) cont.resume(AuthFailure(13, null))
                }
            }
            builder.build().authenticate(cancel, activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // Each resume checks isActive so that only the first of success, error, button
                    // or cancellation resumes; a second resume would throw.
                    if (cont.isActive) cont.resume(AuthSuccess)
                }

                // A single unrecognised attempt (onAuthenticationFailed) is not overridden, so the
                // prompt keeps waiting and only success or an error ends the call.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    if (cont.isActive) cont.resume(AuthFailure(errorCode, errString))
                }
            })
        }

    /** Asks for the device credential under [title] and [subtitle]; true once it was entered. */
    suspend fun confirmCredential(activity: Activity, title: String, subtitle: String): Boolean =
        activity.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true &&
            prompt(activity, title, subtitle, BiometricManager.Authenticators.DEVICE_CREDENTIAL) is AuthSuccess

    companion object {
        /** Asks for the device credential; CredentialConfirmed once entered, else the failure. */
        suspend fun check(helper: BiometricHelper, activity: Activity): Any {
            val keyguard = activity.getSystemService(KeyguardManager::class.java)
            // A missing KeyguardManager or a device without a secure lock returns this failure
            // without prompting.
            if (keyguard == null || !keyguard.isDeviceSecure) {
                return AuthFailure(BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL, null)
            }
            val title = activity.getString(R.string.unlock_prompt_title)
            // A null subtitle leaves the prompt without one.
            val result = helper.prompt(activity, title, null, BiometricManager.Authenticators.DEVICE_CREDENTIAL)
            // Callers must test the type: any failure is passed through unchanged.
            return if (result is AuthSuccess) CredentialConfirmed else result
        }
    }
}
