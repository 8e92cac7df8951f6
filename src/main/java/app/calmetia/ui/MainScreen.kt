package app.calmetia.ui

import android.net.Uri
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.destination.UnlockReopenRoute
import app.destination.WalletActions
import app.destination.WalletDestination
import app.destination.WalletScreenContent
import app.destination.WalletStateRouter
import app.hub.api.SelnoBexClient
import app.nav.bar.DestinationList
import app.pin.BiometricHelper
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.ui.wallet.BottomBarContent
import app.wallet2.WalletManager
import io.calmetia.MainActivity

/**
 * The main screen: the navigation graph (from the wallet tab) in a Scaffold with the tabs' bottom bar, with the lock guards
 * rerun on every route and wallet state change: locked goes to unlock, wiped to onboarding, and an
 * unlock reopens the route the lock interrupted.
 */
@Composable
fun mainScreen(
    walletManager: WalletManager,
    pinManager: PinManager,
    biometricAuth: BiometricHelper,
    keyStoreManager: KeyStoreManager,
    selnoBexClient: SelnoBexClient,
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    val walletState = remember { mutableStateOf(walletManager.state.value) }
    LaunchedEffect(walletManager) { walletManager.state.collect { walletState.value = it } }
    val interruptedRoute = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(route, walletState.value) {
        WalletStateRouter(pinManager, route, navController, walletState, interruptedRoute)(this)
        UnlockReopenRoute(route ?: "", navController, interruptedRoute, walletState)(this)
    }
    // A Digi-ID link MainActivity captured opens its confirmation (WalletActions kind 6), once.
    LaunchedEffect(navController) {
        val activity = context as MainActivity
        activity.pendingRequests.collect { request ->
            if (request.message == activity.pendingJalviNixLink) {
                activity.pendingJalviNixLink = null
                WalletActions(navController, 6)(Uri.parse(request.message))
            }
        }
    }
    val pinSetupState = remember { mutableStateOf(false) }
    Scaffold(
        bottomBar = {
            // The bar shows on the tab routes: WalletContentLambda's kind 6 (BottomBarContent) draws its items.
            if (DestinationList.items.any { it.route == route }) NavigationBar {
                BottomBarContent(route, navController).invoke(this, currentComposer, 0)
            }
        },
        content = WalletScreenContent("", {}, context, navController, WalletDestination.route, walletManager, biometricAuth,
            pinManager, selnoBexClient, keyStoreManager, pinSetupState),
    )
}
