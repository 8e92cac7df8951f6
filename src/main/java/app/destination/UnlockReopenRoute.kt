package app.destination

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.wallet2.WalletManager
import kotlinx.coroutines.CoroutineScope

/**
 * Once the wallet is unlocked on the wallet destination, reopens the route the lock interrupted.
 */
class UnlockReopenRoute(
    private val route: String,
    /**
     * Captured value 0.
     */
    private val navController: NavHostController,
    /**
     * Captured value 1.
     */
    private val pinState: MutableState<String?>,
    /**
     * Captured value 2.
     */
    private val lockState: MutableState<WalletManager.State>,
) {
    /**
     * Invoke suspend.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // When no route was interrupted there is nothing to reopen.
        val reopen = pinState.value ?: return
        if (lockState.value is WalletManager.Unlocked && route == WalletDestination.route) {
            // The stored route is cleared before navigating, so a later run cannot reopen it a
            // second time.
            pinState.value = null
            Log.i("AppNavigation", "unlocked — reopening $reopen, which the lock interrupted")
            navController.navigate(reopen) { NavCallbacks(0)(this) }
        }
    }
}
