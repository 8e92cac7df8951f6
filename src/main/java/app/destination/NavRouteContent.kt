/*
 * Supplies the navigation graph's route bodies as TransferInvoker objects. Each object's invoke
 * composes one screen, chosen by an integer fixed at construction. Each class holds the nav
 * controller and the services its screens need. Screens read their path or query arguments from
 * the back-stack entry and fall back to an empty string, zero or false when an argument is absent.
 * View models come from hiltViewModel. The recover-funds route keeps its own state holders,
 * mirrors the recovery view model's flow into them, and restarts a credential check each time that
 * state changes.
 */
package app.destination

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.calmetia.ui.QrScannerScreen
import app.calmetia.ui.SpendAuthGate
import app.calmetia.ui.SpendAuthViewModel
import io.calmetia.MainActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.functions.TransferInvoker
import app.hub.ChatViewModel
import app.jalvinix.JalviNixConfirmScreen
import app.jalvinix.JalviNixViewModel
import app.jalvinix.ui.DigiRunnerScreen
import app.hub.CreateThreadScreen
import app.hub.ForumContent
import app.hub.LeaderboardScreen
import app.hub.ThreadDetailScreen
import app.hub.api.HubClient
import app.lock.PinViewModel
import app.lock.UnlockScreen
import app.settings.RecoveryWordsScreen
import app.settings.SecurityScreen
import app.settings.SettingsViewModel
import app.onboarding.OnboardingScreen
import app.onboarding.SeedDisplayScreen
import app.onboarding.SeedPassphraseScreen
import app.onboarding.SeedVerifyScreen
import app.onboarding.WelcomeScreen
import app.pin.BiometricHelper
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.recovery.CredentialConfirmJob
import app.recovery.RecoveryTarget
import app.recovery.RecoveryViewModel
import io.calmetia.R
import sync.ChainReady
import sync.ChainState
import app.ui.wallet.AssetViewModel
import app.ui.wallet.AssetDetailScreen
import app.ui.wallet.showTransactionDetailScreen
import app.jalvinix.ui.AssetScanAction
import app.ui.wallet.AssetsScreen
import app.settings.AboutSettingsScreen
import app.settings.CurrencySettingsScreen
import app.settings.NetworkSettingsScreen
import app.settings.NodePairScreen
import app.settings.PreferencesScreen
import app.settings.ReconcileScreen
import app.settings.ToolsScreen
import app.wallet2.WalletManager
import io.calmetia.ui.wallet.ActivityScreen
import io.calmetia.ui.wallet.ReceiveScreen
import io.calmetia.ui.wallet.TransactionDetailScreen
import io.calmetia.ui.wallet.WalletScreen
import app.wallet.SendViewModel
import app.wallet.WalletScreens
import io.calmetia.ui.wallet.WalletViewModel

// The graph's route contents. A route whose screen is not in the build yet composes nothing.

/** Routes whose screens take only the nav controller, selected by [n]. */
class NavRouteContent(val navController: NavHostController, val n: Int) : TransferInvoker {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The numbers follow no route order. Each number is tied to one screen here, so the graph
        // must build each instance with the number that matches its route.
        when (n) {
            23 -> WelcomeScreen(navController, backStackEntry)
            5 -> SeedDisplayScreen(navController, backStackEntry)
            13 -> SeedVerifyScreen(navController, backStackEntry)
            19 -> SeedPassphraseScreen(navController, backStackEntry)
            // The wallet home's buttons go straight to routes. Transaction rows add the txid as a
            // path segment. The settings and history buttons use the destinations' route strings,
            // the same names the bottom bar uses.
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
            // Kinds 9 and 10 share ReceiveScreen and differ only in its flag, which is true for
            // kind 10.
            9 -> ReceiveScreen(false)
            21 -> ActivityScreen(onNavigateTx = { navController.navigate("transaction_detail/$it") })
            // A missing txid becomes an empty string, so the detail screen always gets a String.
            11 -> TransactionDetailScreen(backStackEntry.arguments?.getString("txid").orEmpty())
            10 -> ReceiveScreen(true)
            // The asset list's item action builds WalletActions kind 4 on each call and passes it
            // the item.
            12 -> AssetsScreen({ navController.popBackStack() }, { WalletActions(navController, 4)(it) }, hiltViewModel<AssetViewModel>())
            7 -> RecoverFundsRoute()
            // Address and amount are passed through as nullable strings. The scan button opens the
            // scanner with returnTo=send, so the scanner knows which route to hand its result back
            // to.
            8 -> WalletScreens.SendScreen(
                { navController.popBackStack() },
                backStackEntry.arguments?.getString("address"),
                backStackEntry.arguments?.getString("amount"),
                { navController.navigate("qr_scanner?returnTo=send") },
                hiltViewModel<SendViewModel>(),
                hiltViewModel<WalletViewModel>(),
            )
            // Kinds 0 to 3 each ask hiltViewModel for a SettingsViewModel from the current
            // ViewModel store owner.
            0 -> ToolsScreen(hiltViewModel<SettingsViewModel>())
            1 -> PreferencesScreen(navController, hiltViewModel<SettingsViewModel>())
            2 -> NetworkSettingsScreen(navController, hiltViewModel<SettingsViewModel>())
            3 -> CurrencySettingsScreen(navController, hiltViewModel<SettingsViewModel>())
            4 -> AboutSettingsScreen(navController)
            24 -> CreateThreadScreen(navController, hiltViewModel<ChatViewModel>())
            // toIntOrNull turns a missing or non-numeric threadId into thread 0 without throwing.
            // For example, "abc" gives 0.
            22 -> ThreadDetailScreen(backStackEntry.arguments?.getString("threadId")?.toIntOrNull() ?: 0,
                { navController.popBackStack() }, hiltViewModel<ChatViewModel>())
            14 -> AssetDetailScreen(backStackEntry.arguments?.getString("assetId").orEmpty(), { navController.popBackStack() },
                { navController.navigate("asset_send/" + it) }, hiltViewModel<AssetViewModel>())
            // Bundle.getLong gives 0 for an absent key, so takeIf maps 0 and negative values to
            // null. For example, units 5 passes through, while a missing units becomes null.
            15 -> backStackEntry.arguments.let { args ->
                showTransactionDetailScreen(args?.getString("assetId").orEmpty(), { navController.popBackStack() }, args?.getString("address"),
                    args?.getLong("units")?.takeIf { it > 0 }, { AssetScanAction(navController, 15, args?.getString("assetId").orEmpty())() },
                    hiltViewModel<AssetViewModel>())
            }
            17 -> JalviNixConfirmScreen(navController, backStackEntry.arguments?.getString("uri").orEmpty(), hiltViewModel<JalviNixViewModel>())
            18 -> NodePairScreen(navController, backStackEntry.arguments?.getString("uri").orEmpty(), hiltViewModel<SettingsViewModel>())
            16 -> QrScannerScreen(navController, backStackEntry.arguments?.getString("returnTo").orEmpty())
            // autostart is true only when the argument is present and true. A null bundle gives
            // null, and null == true is false.
            6 -> ReconcileScreen(navController, backStackEntry.arguments?.getBoolean("autostart") == true)
            else -> {}
        }
    }
}

/**
 * "recover_funds": the recovery body (WalletScreenContent kind 1) over the recovery view model's state; the device
 * credential is asked for whenever that state needs it (CredentialConfirmJob).
 */
@Composable
private fun RecoverFundsRoute() {
    val viewModel = hiltViewModel<RecoveryViewModel>()
    val context = LocalContext.current
    // The holder starts from the view model's current value, so the first frame has a state before
    // the collector below delivers one.
    val state = remember { mutableStateOf<Any?>(viewModel.uiState.value) }
    // rememberSaveable keeps the chosen target across activity recreation. The phrase, passphrase
    // and chain holders use plain remember and start over.
    val target = rememberSaveable { mutableStateOf(RecoveryTarget.ThisWallet) }
    val phrase = remember { mutableStateOf("") }
    val passphrase = remember { mutableStateOf("") }
    // The chain state starts as ChainReady and is handed to the content as a mutable holder.
    val chain = remember { mutableStateOf<ChainState>(ChainReady) }
    val helper = remember { BiometricHelper() }
    // Runs for as long as this route is composed. It is keyed on the view model, so a new instance
    // restarts the collection.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    // Keyed on the state value, so each new state cancels the running check and starts
    // CredentialConfirmJob again over the same holders.
    LaunchedEffect(state.value, CredentialConfirmJob(context, helper, viewModel, state))
    // rememberCoroutineScope ties the content's launched work to this route's composition. The
    // prompt title and subtitle are resolved here and passed in as plain strings.
    Scaffold(content = WalletScreenContent(target, viewModel, state, phrase, passphrase, rememberCoroutineScope(), helper,
        context, stringResource(R.string.send_auth_title), stringResource(R.string.send_auth_subtitle), chain))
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
        // Any other kind composes nothing.
        when (kind) {
            1 -> UnlockScreen(navController, pinManager, biometricHelper, walletManager)
            0 -> SecurityScreen(navController, pinManager, biometricHelper, walletManager, hiltViewModel<SettingsViewModel>())
        }
    }
}

/** The hub tab (kind -1) and the game's leaderboard (kind 0). */
class HubRouteContent(val hubClient: HubClient, val kind: Int, val navController: NavHostController) : TransferInvoker {
    /**
     * The two-argument constructor builds the hub tab with kind -1.
     */
    constructor(navController: NavHostController, hubClient: HubClient) : this(hubClient, -1, navController)

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (kind) {
            -1 -> androidx.compose.runtime.CompositionLocalProvider(app.hub.LocalHubConnect provides { WalletActions(navController, 5)(null) }) {
                // A row click runs RowClickTask with WalletActions kind 2 and the clicked row. The
                // other three callbacks navigate to fixed routes.
                ForumContent({ app.hub.RowClickTask(WalletActions(navController, 2), it, 0)() }, { navController.navigate("create_thread") },
                    { navController.navigate("digirunner_leaderboard") }, { navController.navigate("digirunner") }, hubClient)
            }
            0 -> LeaderboardScreen({ navController.popBackStack() }, hubClient)
        }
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
    /**
     * Each public constructor fixes the kind together with the fields its screen needs and leaves
     * the rest null. The private primary constructor stops callers from pairing a kind with the
     * wrong fields.
     */
    constructor(hubClient: HubClient, context: Context, navController: NavHostController) :
        this(0, navController, hubClient, context, null, null)

    constructor(navController: NavHostController, walletManager: WalletManager, seedStorage: KeyStoreManager) :
        this(1, navController, null, null, walletManager, seedStorage)

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (kind) {
            // The !! rests on the kind-0 constructor being the only one that sets hubClient, just
            // as kind 1 relies on walletManager.
            0 -> DigiRunnerScreen(navController, hubClient!!)
            1 -> RecoveryWordsScreen(walletManager!!)
        }
    }
}
