/*
 * Backs three unrelated lambdas with one class: building the app's navigation graph, handling each
 * digit of the PIN-change keypad, and filling the settings lazy list. Each secondary constructor
 * stores its arguments into the eight captured fields in its own order, so a field's name says
 * nothing about what it holds for a given arity. invoke casts each field back to the type that
 * arity's constructor stored, so reordering constructor arguments without updating those casts
 * fails with ClassCastException at runtime. MainNavGraph exposes the graph arity with the
 * (NavGraphBuilder) -> Unit type that NavHost expects.
 */
package app.destination

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.hub.api.HubClient
import app.navigation.ArgumentDefaults
import app.pin.BiometricHelper
import app.pin.PinManager
import app.pin.KeyStoreManager as SeedStorage
import app.settings.ChangePinJob
import app.settings.FooterItem
import app.settings.PinStep
import app.settings.SecuritySectionItem
import app.settings.SettingsContextItem
import app.destination.SettingsDestination
import app.settings.SettingsSectionItem
import app.settings.SettingsStateItem
import app.settings.SettingsViewModel
import app.wallet2.WalletManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lambdas selected by [arity]: 0 builds the navigation graph, 1 handles a PIN-change
 * keypad digit, 2 fills the settings list.
 */
class NavGraphLambda private constructor(
    private val arity: Int,

    /** Captured value 0. */
    private val pinState: Any?,

    /** Captured value 1. */
    private val navController: Any?,

    /** Captured value 2. */
    private val context: Any?,

    /** Captured value 3. */
    private val walletState: Any?,

    /** Captured value 4. */
    private val sessionHolder: Any?,

    /** Captured value 5. */
    private val lockService: Any?,

    /** Captured value 6. */
    private val walletViewModel: Any?,

    /** Captured value 7. */
    private val pendingValue: Any?,
) : (Any?) -> Any? {

    /** Navigation graph builder. */
    constructor(
        navController: NavHostController,
        context: Context,
        walletManager: WalletManager,
        biometricHelper: BiometricHelper,
        pinSetupState: MutableState<*>,
        pinManager: PinManager,
        hubClient: HubClient,
        seedStorage: SeedStorage,
    ) : this(0, biometricHelper, seedStorage, context, pinSetupState, walletManager, hubClient, pinManager, navController)

    /** PIN-change keypad handler. */
    constructor(
        viewModel: SettingsViewModel,
        successMessage: String,
        mismatchMessage: String,
        enteredPin: MutableState<String>,
        errorMessage: MutableState<String?>,
        firstPin: MutableState<String>,
        step: MutableState<PinStep>,
        resultMessage: MutableState<String?>,
    ) : this(1, errorMessage, resultMessage, successMessage, enteredPin, mismatchMessage, step, firstPin, viewModel)

    /** Settings list content. */
    constructor(
        navController: NavHostController,
        context: Context,
        toggleState: MutableState<*>,
        optionState: MutableState<*>,
        viewModel: SettingsViewModel,
        dialogState: MutableState<*>,
        messageState: MutableState<*>,
        extraState: MutableState<*>,
        spareState: MutableState<*>,
        reserveState: MutableState<*>,
        footerText: String,
    ) : this(2, viewModel, footerText, context, toggleState, optionState, messageState, dialogState, navController)

    /**
     * Invokes the wrapped function.
     */
    override fun invoke(value: Any?): Any? = when (arity) {
        // For the graph arity, pendingValue holds the NavHostController, sessionHolder the
        // WalletManager, pinState the BiometricHelper, walletState the pin-setup state,
        // walletViewModel the PinManager, lockService the HubClient and navController the seed
        // storage.
        0 -> {
            val graph = value as NavGraphBuilder
            val controller = pendingValue as NavHostController
            // Route strings here must match the literals used elsewhere. NavCallbacks pops up to
            // onboarding, seed_display/{wordCount}, seed_verify and unlock, and WalletStateRouter
            // navigates to unlock and onboarding, so renaming one route without the others leaves
            // that navigation or pop without a target.
            graph.composable("onboarding", content = NavRouteContent(controller, 23))
            graph.composable("seed_display/{wordCount}", content = NavRouteContent(controller, 5))
            graph.composable("seed_verify", content = NavRouteContent(controller, 13))
            graph.composable("seed_passphrase", content = NavRouteContent(controller, 19))
            val walletManager = sessionHolder as WalletManager
            val appContext = context as Context
            val biometricHelper = pinState as BiometricHelper
            // Only pin_setup receives the pin-setup MutableState, cast unchecked to Boolean.
            graph.composable(
                "pin_setup",
                content = OnboardingComposable(appContext, walletManager, biometricHelper, controller, walletState as MutableState<Boolean>),
            )
            val pinManager = walletViewModel as PinManager
            // The same SecurityRouteContent class serves unlock with index 1 and settings_security
            // with index 0, both over the same managers.
            graph.composable("unlock", content = SecurityRouteContent(controller, pinManager, biometricHelper, walletManager, 1))
            graph.composable(WalletDestination.route, content = NavRouteContent(controller, 20))
            graph.composable(ActivityDestination.route, content = NavRouteContent(controller, 21))
            val hubClient = lockService as HubClient
            graph.composable(HubDestination.route, content = HubRouteContent(controller, hubClient))
            graph.composable("thread_detail/{threadId}", content = NavRouteContent(controller, 22))
            graph.composable("create_thread", content = NavRouteContent(controller, 24))
            // RouteScreen and HubRouteContent are each used here with two different argument
            // lists, so the overload is chosen by argument types; swapping arguments can resolve
            // to another overload or fail to compile.
            graph.composable("digirunner", content = RouteScreen(hubClient, appContext, controller))
            graph.composable("digirunner_leaderboard", content = HubRouteContent(hubClient, 0, controller))
            graph.composable(ToolsDestination.route, content = NavRouteContent(controller, 0))
            graph.composable(PreferencesDestination.route, content = NavRouteContent(controller, 1))
            graph.composable(
                "settings_security",
                content = SecurityRouteContent(controller, pinManager, biometricHelper, walletManager, 0),
            )
            graph.composable("settings_network", content = NavRouteContent(controller, 2))
            graph.composable("settings_display", content = NavRouteContent(controller, 3))
            graph.composable("settings_about", content = NavRouteContent(controller, 4))
            // Each query parameter in the route is declared as a navArgument, and
            // ArgumentDefaults, picked by index, configures each one.
            graph.composable(
                "settings_reconcile?autostart={autostart}",
                listOf(navArgument("autostart", ArgumentDefaults(16))),
                content = NavRouteContent(controller, 6),
            )
            graph.composable("recover_funds", content = NavRouteContent(controller, 7))
            // The seed storage arrives in the field named navController, while the real controller
            // is pendingValue.
            val seedStorage = navController as SeedStorage
            graph.composable("settings_view_seed", content = RouteScreen(controller, walletManager, seedStorage))
            graph.composable(
                "send?address={address}&amount={amount}",
                listOf(
                    navArgument("address", ArgumentDefaults(17)),
                    navArgument("amount", ArgumentDefaults(18)),
                ),
                content = NavRouteContent(controller, 8),
            )
            graph.composable("receive", content = NavRouteContent(controller, 9))
            graph.composable("receive_dd", content = NavRouteContent(controller, 10))
            graph.composable("transaction_detail/{txid}", content = NavRouteContent(controller, 11))
            graph.composable("assets", content = NavRouteContent(controller, 12))
            graph.composable("asset_detail/{assetId}", content = NavRouteContent(controller, 14))
            // asset_send combines the path segment assetId with two query parameters, so only
            // address and units get navArgument entries.
            graph.composable(
                "asset_send/{assetId}?address={address}&units={units}",
                listOf(
                    navArgument("address", ArgumentDefaults(19)),
                    navArgument("units", ArgumentDefaults(20)),
                ),
                content = NavRouteContent(controller, 15),
            )
            graph.composable(
                "qr_scanner?returnTo={returnTo}",
                listOf(navArgument("returnTo", ArgumentDefaults(21))),
                content = NavRouteContent(controller, 16),
            )
            graph.composable("jalvinix_confirm/{uri}", content = NavRouteContent(controller, 17))
            graph.composable("node_pair_confirm/{uri}", content = NavRouteContent(controller, 18))
            // Returns Unit because the class implements (Any?) -> Any?.
            Unit
        }
        // Appends one keypad digit to the PIN being entered. Here walletState is the entered PIN,
        // pinState the error message, walletViewModel the first PIN, lockService the current
        // PinStep, pendingValue the SettingsViewModel, navController the result message, context
        // the success text and sessionHolder the mismatch text. Digits that arrive once six are
        // entered are ignored.
        1 -> {
            val digit = value as String
            @Suppress("UNCHECKED_CAST")
            if ((walletState as MutableState<String>).value.length < 6) {
                walletState.value = walletState.value + digit
                @Suppress("UNCHECKED_CAST")
                val errorState = pinState as MutableState<String?>
                // Any earlier error is cleared as soon as a digit is typed.
                errorState.value = null
                // The comparison happens only on the sixth digit. With a first entry of 123456,
                // entering 12345 and then 6 runs the match branch, while 123457 takes the mismatch
                // branch.
                if (walletState.value.length == 6) {
                    val confirm = walletState.value
                    @Suppress("UNCHECKED_CAST")
                    val firstEntry = walletViewModel as MutableState<String>
                    @Suppress("UNCHECKED_CAST")
                    val stepState = lockService as MutableState<PinStep>
                    if (confirm == firstEntry.value) {
                        // Both entries match: store the new PIN off the main thread.
                        val walletVm = pendingValue as SettingsViewModel
                        // The new PIN is read before the coroutine starts and before
                        // resetImportState, which receives the same state holders. This way the
                        // job gets the typed digits rather than whatever the state holds when the
                        // job runs.
                        val newPin = walletState.value
                        // Storing runs on Dispatchers.IO in the view model's scope, so it is
                        // cancelled with the view model and does not block the keypad.
                        walletVm.viewModelScope.launch(Dispatchers.IO) {
                            ChangePinJob(walletVm, newPin)(this)
                        }
                        SettingsDestination.resetImportState(
                            stepState,
                            walletState,
                            firstEntry,
                            errorState,
                        )
                        @Suppress("UNCHECKED_CAST")
                        val resultState = navController as MutableState<String?>
                        // The success text is set right after launching, without waiting for the
                        // job.
                        resultState.value = context as String
                    } else {
                        // On a mismatch, the error text is shown, the entry is cleared and the
                        // step returns to ChangePinNew.
                        errorState.value = sessionHolder as String
                        walletState.value = ""
                        stepState.value = PinStep.ChangePinNew
                    }
                }
            }
            Unit
        }
        else -> {
            // For the settings-list arity, pinState holds the SettingsViewModel, navController the
            // footer text, walletState and sessionHolder the toggle and option states,
            // walletViewModel the dialog state and lockService the message state.
            val scope = value as LazyListScope
            // Items are added in display order: header, section 0, context item, state item,
            // section 1, security section and footer.
            scope.item(content = SettingsDestination.headerItem)
            val controller = pendingValue as NavHostController
            scope.item(content = SettingsSectionItem(controller, 0))
            val appContext = context as Context
            scope.item(content = SettingsContextItem(controller, appContext, 0))
            scope.item(
                content = SettingsStateItem(
                    controller,
                    walletState as MutableState<*>,
                    sessionHolder as MutableState<*>,
                    0,
                ),
            )
            scope.item(content = SettingsSectionItem(controller, 1))
            scope.item(
                content = SecuritySectionItem(
                    pinState as SettingsViewModel,
                    walletViewModel as MutableState<*>,
                    controller,
                    appContext,
                    lockService as MutableState<*>,
                    0,
                ),
            )
            // The footer is added last, so it renders below every section.
            scope.item(content = FooterItem(navController as String, 8))
            Unit
        }
    }
}

/** The main graph as navigation-compose's builder: [NavGraphLambda]'s graph arity, typed for NavHost. */
class MainNavGraph(
    navController: NavHostController,
    context: Context,
    walletManager: WalletManager,
    biometricHelper: BiometricHelper,
    pinSetupState: MutableState<*>,
    pinManager: PinManager,
    hubClient: HubClient,
    seedStorage: SeedStorage,
) : (NavGraphBuilder) -> Unit {
    /**
     * Built once per MainNavGraph with the graph arity; calling it registers every destination on
     * the given builder.
     */
    private val graph = NavGraphLambda(navController, context, walletManager, biometricHelper, pinSetupState, pinManager, hubClient, seedStorage)

    override fun invoke(builder: NavGraphBuilder) {
        // The Unit returned by the graph lambda is discarded to fit NavHost's builder type.
        graph(builder)
    }
}
