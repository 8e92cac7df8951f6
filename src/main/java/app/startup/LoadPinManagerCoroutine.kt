package app.startup

import app.wallet2.PinWipeCoroutine
import io.calmetia.MainActivity
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Runs the PIN wipe check for the wallet manager and PIN manager so that
 * it cannot be cancelled midway.
 *
 * Delegates wipe logic to [PinWipeCoroutine] in wallet2.
 */
suspend fun MainActivity.LoadPinManagerCoroutine() {
    val wallet = walletManager
    val pin = pinManager
    // NonCancellable lets the wipe check finish even if the caller is cancelled, so it is never
    // left half done.
    withContext(NonCancellable) {
        PinWipeCoroutine(wallet, pin)
    }
}
