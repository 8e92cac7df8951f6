/*
 * Gathers what a session wipe needs: a sign-out action built from both callbacks, a session store
 * opened on the context, and a main-thread poster. confirmOrLog runs one step and reduces it to a
 * logged boolean.
 */
package app.startup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.jalvinix.ui.HubSignOutAction
import app.ui.wallet.EncryptedPrefsFactory as SessionStore
import app.util.Obstacle

internal class IdentitySessionEraser(
    context: Context,
    onErased: Obstacle,
    onWipePin: Obstacle,
) {
    val actionRunner = HubSignOutAction(onWipePin, 26, onErased)
    val deviceProfileStore = SessionStore(context, 8)
    /**
     * Returns Handler.post's result, which is false when the main looper is quitting.
     */
    val mainThreadRunner: (() -> Unit) -> Boolean = Companion::runOnMainThread

    companion object {
        /** Posts [block] to the main looper. */
        fun runOnMainThread(block: () -> Unit): Boolean =
            Handler(Looper.getMainLooper()).post { block() }

        /** Invoke-and-confirm shim that cannot throw. */
        @JvmStatic
        fun confirmOrLog(op: String, action: () -> Boolean) = try {
            val r = action()
            if (!r) Log.w("IdentitySessionEraser", "$op: not confirmed")
            r
        } catch (t: Throwable) {
            // A throw becomes false after logging only its class name, the same result as an
            // unconfirmed step.
            Log.w("IdentitySessionEraser", "$op: ${t.javaClass.simpleName}")
            false
        }
    }
}
