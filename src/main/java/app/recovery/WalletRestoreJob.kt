package app.recovery

import android.content.Context
import app.calmetia.ui.SpendAuthGate
import io.calmetia.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Passes the phrase and passphrase to the gate and runs the callback when it returns true. */
class WalletRestoreJob(
    val restorer: SpendAuthGate,
    val context: Context,
    val phrase: String,
    val passphrase: String,
    val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A context that is not a MainActivity reaches authorize as null. onSuccess runs only on
        // true.
        val activity = context as? MainActivity
        val authed = restorer.authorize(activity, phrase, passphrase)
        if (authed) {
            onSuccess.invoke()
        }
    }
}
