/*
 * Redirects away from the current route when the wallet state no longer permits it. A locked
 * wallet with a PIN goes to unlock, remembering a resumable route for UnlockReopenRoute, and a
 * wiped wallet goes to onboarding. Settings routes, compared without their query or path
 * arguments, are exempt from both redirects.
 */
package app.destination

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.pin.PinManager
import app.wallet2.WalletManager
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the user to unlock or onboarding when the wallet state no longer allows the current route.
 */
class WalletStateRouter(

    private val lockService: PinManager,
    /**
     * Captured value 0.
     */
    private val currentRoute: String?,
    /**
     * Captured value 1.
     */
    private val navController: NavHostController,
    /**
     * Captured value 2.
     */
    private val walletState: MutableState<WalletManager.State>,
    /**
     * Captured value 3.
     */
    private val unlockRouteState: MutableState<String?>,
) {
    /**
     * Invoke suspend.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val locked = walletState.value is WalletManager.Locked
        // A failing hasPin counts as no PIN, so no unlock redirect happens.
        val pinExists = try {
            lockService.hasPin()
        } catch (e: Exception) {
            false
        }
        // Strips arguments before matching, so settings_reconcile?autostart={autostart} compares
        // as settings_reconcile and asset_detail/{assetId} as asset_detail.
        val onSettingsRoute = currentRoute != null &&
            currentRoute.substringBefore("?").substringBefore("/") in RouteGroups.settingsRoutes
        if (locked && pinExists && currentRoute != null && !onSettingsRoute) {
            Log.i("AppNavigation", "wallet locked on route=$currentRoute — routing to unlock")
            // Only some routes are remembered for reopening after unlock.
            unlockRouteState.value = if (currentRoute != null && currentRoute in RouteGroups.resumableRoutes) currentRoute else null
            // Arity 1 clears the back stack to destination id 0, removing it too, and opens unlock
            // single-top.
            navController.navigate("unlock") { NavCallbacks(1)(this) }
        }
        val wiped = walletState.value is WalletManager.Wiped
        if (wiped && currentRoute != null && currentRoute.substringBefore("?").substringBefore("/") !in RouteGroups.settingsRoutes) {
            Log.w("AppNavigation", "wallet wiped on route=$currentRoute — routing to onboarding")
            // Onboarding needs no PIN check; arity 2 clears the stack the same way.
            navController.navigate("onboarding") { NavCallbacks(2)(this) }
        }
    }
}
