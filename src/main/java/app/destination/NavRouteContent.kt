package app.destination

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.calmetia.ui.SpendAuthGate
import app.calmetia.ui.SpendAuthViewModel
import io.calmetia.MainActivity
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
import app.ui.wallet.AssetViewModel
import app.ui.wallet.AssetDetailScreen
import app.ui.wallet.AssetSendScreen
import app.ui.wallet.AssetsScreen
import app.wallet2.WalletManager

// The graph's route contents. A route whose screen is not in the build yet composes nothing.

/** Routes whose screens take only the nav controller, selected by [n]. */
class NavRouteContent(val navController: NavHostController, val n: Int) : TransferInvoker {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (n) {
            12 -> AssetsScreen({ navController.popBackStack() }, { WalletActions(navController, 4)(it) }, hiltViewModel<AssetViewModel>())
            14 -> AssetDetailScreen(backStackEntry.arguments?.getString("assetId").orEmpty(), { navController.popBackStack() },
                { navController.navigate("asset_send/" + it) }, hiltViewModel<AssetViewModel>())
            15 -> backStackEntry.arguments.let { args ->
                AssetSendScreen(args?.getString("assetId").orEmpty(), args?.getString("address"), args?.getString("units"),
                    { navController.popBackStack() }, hiltViewModel<AssetViewModel>(), LocalContext.current.let { context ->
                        remember {
                            val activity = context as MainActivity
                            SpendAuthGate(SpendAuthViewModel(activity.pinManager, activity.biometricAuth, activity.walletManager))
                        }
                    })
            }
            23 -> OnboardingScreen(navController, null, hiltViewModel<PinViewModel>())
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
