package app.destination

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.functions.TransferInvoker
import app.hub.api.HubClient
import app.lock.PinViewModel
import app.onboarding.OnboardingScreen
import app.pin.BiometricHelper
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.settings.AboutSettingsScreen
import app.settings.CurrencySettingsScreen
import app.settings.NetworkSettingsScreen
import app.settings.PreferencesScreen
import app.settings.SettingsViewModel
import app.wallet2.WalletManager
import io.calmetia.ui.wallet.ActivityScreen
import io.calmetia.ui.wallet.ReceiveScreen
import io.calmetia.ui.wallet.TransactionDetailScreen
import io.calmetia.ui.wallet.WalletScreen

// The graph's route contents. A route whose screen is not in the build yet composes nothing.

/** Routes whose screens take only the nav controller, selected by [n]. */
class NavRouteContent(val navController: NavHostController, val n: Int) : TransferInvoker {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (n) {
            23 -> OnboardingScreen(navController, null, hiltViewModel<PinViewModel>())
            20 -> WalletScreen(
                onNavigateSend = { navController.navigate("send") },
                onNavigateReceive = { navController.navigate("receive") },
                onNavigateRequest = { navController.navigate("receive") },
                onNavigateScan = { navController.navigate("qr_scanner") },
                onNavigateTx = { navController.navigate("transaction_detail/$it") },
                onNavigateSettings = { navController.navigate(PreferencesDestination.route) },
                onNavigateHistory = { navController.navigate(ActivityDestination.route) },
                onNavigateSync = { navController.navigate("settings_network") },
            )
            9 -> ReceiveScreen(false)
            21 -> ActivityScreen(onNavigateTx = { navController.navigate("transaction_detail/$it") })
            11 -> TransactionDetailScreen(backStackEntry.arguments?.getString("txid").orEmpty())
            10 -> ReceiveScreen(true)
            1 -> PreferencesScreen(navController, hiltViewModel<SettingsViewModel>())
            2 -> NetworkSettingsScreen(navController, hiltViewModel<SettingsViewModel>())
            3 -> CurrencySettingsScreen(navController, hiltViewModel<SettingsViewModel>())
            4 -> AboutSettingsScreen(navController)
            else -> {}
        }
    }
}

/** The PIN screens: [kind] 1 is "unlock", 0 "settings_security". */
class SecurityRouteContent(
    val navController: NavHostController,
    val pinManager: PinManager,
    val biometricHelper: BiometricHelper,
    val walletManager: WalletManager,
    val kind: Int,
) : TransferInvoker {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    }
}

/** The hub tab (kind -1) and the game's leaderboard (kind 0). */
class HubRouteContent(val hubClient: HubClient, val kind: Int, val navController: NavHostController) : TransferInvoker {
    constructor(navController: NavHostController, hubClient: HubClient) : this(hubClient, -1, navController)

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    }
}

/** The game ("digirunner", kind 0) and the recovery words ("settings_view_seed", kind 1). */
class RouteScreen private constructor(
    val kind: Int,
    val navController: NavHostController,
    val hubClient: HubClient?,
    val context: Context?,
    val walletManager: WalletManager?,
    val seedStorage: KeyStoreManager?,
) : TransferInvoker {
    constructor(hubClient: HubClient, context: Context, navController: NavHostController) :
        this(0, navController, hubClient, context, null, null)

    constructor(navController: NavHostController, walletManager: WalletManager, seedStorage: KeyStoreManager) :
        this(1, navController, null, null, walletManager, seedStorage)

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    }
}
