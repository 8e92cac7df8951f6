/*
 * Supplies content that takes padding values, chosen by which constructor built the instance. The
 * first constructor sets kind 0 and stores navigation dependencies; invoke then starts a launch
 * effect keyed on the wallet name and hosts the main navigation graph starting at route. The
 * second constructor sets kind 1 and stores the recovery state holders, the recovery view model, a
 * coroutine scope and a helper in the same Any-typed fields. invoke then lays out a target
 * selector above a panel that renders the current recovery state. Because the fields are untyped,
 * each branch casts them back to concrete types.
 */
package app.destination

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.CoroutineScope as LaunchScope
import sync.ChainState
import app.pin.KeyStoreManager as ActionDispatcher
import app.pin.BiometricHelper
import app.pin.PinManager as SessionStore
import app.functions.Callback
import app.functions.ContentTransformInvoker
import app.jalvinix.ui.StateUpdater
import app.hub.api.HubClient as MessageHandler
import app.recovery.NeedsDeviceCredential as AwaitingConfirmation
import app.recovery.DoneOutcome as Completed
import app.recovery.CompletedContent
import app.recovery.SeedUnavailableContent
import app.recovery.ErrorOutcome as Failed
import app.recovery.BackendError
import app.recovery.FindingsOutcome as Findings
import app.recovery.ScanResultsList
import app.recovery.PhraseInput
import app.recovery.PairApplier
import app.recovery.RecoveryUiState as RecoveryState
import app.recovery.LoadingState
import app.recovery.RecoveryTarget
import app.recovery.RecoveryTargetSelector
import app.recovery.RecoveryViewModel
import app.recovery.ToggleAction
import app.recovery.RecoveryUiState.Scanning as Searching
import app.recovery.SplittingForAssets as StepProgress
import app.recovery.RecoveryUiState.Sweeping as Submitting
import app.review.FindingsConfirmAction
import app.sweep.FindingsSelectAction
import app.pin.BiometricHelper as SweepBuilder
import app.sweep.TargetSelectAction
import app.wallet2.WalletManager

/** Scaffold content: kind 0 hosts the main navigation graph, kind 1 the recovery screen body. */
class WalletScreenContent : ContentTransformInvoker {
    /**
     * 0 for the navigation-host constructor and 1 for the recovery constructor; invoke branches on
     * it.
     */
    val kind: Int
    val walletName: String
    val onClose: Any
    val context: Context
    val navController: Any
    val route: String
    val walletRepo: Any
    val settings: Any
    val sessionStore: Any
    val handler: Any
    val dispatcher: Any
    /**
     * Under kind 1 this holds a RecoveryTarget, read by the selector and by the state panel; under
     * kind 0 it is passed into the navigation graph.
     */
    val modeState: MutableState<*>

    constructor(
        walletName: String,
        onClose: Callback,
        context: Context,
        navController: NavHostController,
        route: String,
        walletRepo: WalletManager,
        settings: BiometricHelper,
        sessionStore: SessionStore,
        handler: MessageHandler,
        dispatcher: ActionDispatcher,
        modeState: MutableState<*>
    ) {
        this.kind = 0
        this.walletName = walletName
        this.onClose = onClose
        this.context = context
        this.navController = navController
        this.route = route
        this.walletRepo = walletRepo
        this.settings = settings
        this.sessionStore = sessionStore
        this.handler = handler
        this.dispatcher = dispatcher
        this.modeState = modeState
    }

    /**
     * Parameter names mirror the shared fields rather than what is passed. navController receives
     * the recovery state holder, onClose the view model, walletRepo and settings the two phrase
     * inputs, sessionStore a coroutine scope, handler the sweep helper and dispatcher the chain
     * state holder.
     */
    constructor(
        modeState: MutableState<*>,
        onClose: RecoveryViewModel,
        navController: MutableState<*>,
        walletRepo: MutableState<*>,
        settings: MutableState<*>,
        sessionStore: LaunchScope,
        handler: SweepBuilder,
        context: Context,
        walletName: String,
        route: String,
        dispatcher: MutableState<*>
    ) {
        this.kind = 1
        this.modeState = modeState
        this.onClose = onClose
        this.navController = navController
        this.walletRepo = walletRepo
        this.settings = settings
        this.sessionStore = sessionStore
        this.handler = handler
        this.context = context
        this.walletName = walletName
        this.route = route
        this.dispatcher = dispatcher
    }

    @Composable
    override fun invoke(padding: PaddingValues) {
        if (kind == 0) {
            val isLoading = remember { mutableStateOf(false) }
            val closeAction = onClose as Callback
            val controller = navController as NavHostController
            // Keyed on walletName, so the effect restarts when the wallet changes and survives
            // other recompositions. It receives the close callback, the controller and the local
            // loading flag.
            LaunchedEffect(walletName, RouteLaunchEffect(walletName, closeAction, context, controller, isLoading, null))
            // route is only the start destination. MainNavGraph receives every dependency cast
            // back to its concrete type, and the kind 0 constructor takes exactly those types, so
            // these casts hold.
            NavHost(
                navController = controller,
                startDestination = route,
                modifier = Modifier.padding(padding),
                builder = MainNavGraph(
                    controller,
                    context,
                    walletRepo as WalletManager,
                    settings as BiometricHelper,
                    modeState,
                    sessionStore as SessionStore,
                    handler as MessageHandler,
                    dispatcher as ActionDispatcher
                )
            )
        } else {
            val recoveryState = navController as MutableState<*>
            val viewModel = onClose as RecoveryViewModel
            // These two states hold the phrase inputs. They must hold Strings whenever the
            // AnotherPhrase target renders PhraseInput, because those reads cast with as String.
            val firstInput = walletRepo as MutableState<Any?>
            val secondInput = settings as MutableState<Any?>
            Column(Modifier.fillMaxSize().padding(padding)) {
                val target = modeState.value as RecoveryTarget
                // The target can't be changed while a search or submission is running.
                val enabled = recoveryState.value as RecoveryState !is Searching &&
                    recoveryState.value as RecoveryState !is Submitting
                RecoveryTargetSelector(
                    target,
                    enabled,
                    TargetSelectAction(viewModel, modeState, firstInput, secondInput, 1)
                )
                // weight(1f) gives the state panel the column height left under the selector.
                Box(Modifier.weight(1f)) {
                    when (val state = recoveryState.value as RecoveryState) {
                        is Searching -> {
                            // The searching message depends on whether the current wallet or
                            // another target is being scanned.
                            val text = if (modeState.value as RecoveryTarget == RecoveryTarget.ThisWallet) {
                                stringResource(2131821255)
                            } else {
                                stringResource(2131821301)
                            }
                            LoadingState(text)
                        }
                        is Submitting -> LoadingState(stringResource(2131821306))
                        is AwaitingConfirmation -> SeedUnavailableContent(ToggleAction(viewModel, 0)::invoke)
                        is StepProgress -> LoadingState(stringResource(2131821303, state.feeOutputCount))
                        is Findings -> {
                            val scope = sessionStore as LaunchScope
                            val sweeper = handler as SweepBuilder
                            val onConfirm = FindingsConfirmAction(state, viewModel, scope, sweeper, context, walletName, route)
                            // Foreign findings get only the confirm action; the select action is
                            // null for them.
                            val onSelect = if (state.isForeign) {
                                null
                            } else {
                                FindingsSelectAction(viewModel, scope, sweeper, context, walletName, route)
                            }
                            // Chain state is read from the holder stored in dispatcher on each
                            // recomposition of this branch.
                            val chainState = (dispatcher as MutableState<*>).value as ChainState
                            ScanResultsList(
                                state.findings,
                                state.totalSat,
                                onConfirm,
                                onSelect,
                                state.partialFailurePaths,
                                chainState,
                                state.assetOutpointCount,
                                state.digiDollar
                            )
                        }
                        is Completed -> CompletedContent(state.assetMoves, state.outcomes, state.digiDollar)
                        is Failed -> {
                            // With the AnotherPhrase target, the failure reason is passed as the
                            // error of the phrase inputs; other targets show a backend error
                            // instead.
                            if (modeState.value as RecoveryTarget == RecoveryTarget.AnotherPhrase) {
                                PhraseInput(
                                    firstInput.value as String,
                                    StateUpdater(firstInput, 11)::invoke,
                                    state.reason,
                                    secondInput.value as String,
                                    StateUpdater(secondInput, 12)::invoke,
                                    PairApplier(viewModel, firstInput, secondInput, 1)::invoke
                                )
                            } else {
                                val message = state.reason
                                // No retry once the wallet key has been invalidated.
                                val onRetry: (() -> Unit)? = if (message != "Wallet key invalidated: device lock removed") {
                                    ToggleAction(viewModel, 1)::invoke
                                } else {
                                    null
                                }
                                BackendError(message, onRetry)
                            }
                        }
                        else -> {
                            // Any other state shows the phrase inputs only for AnotherPhrase, with
                            // no error; for other targets the panel stays empty below the
                            // selector.
                            if (modeState.value as RecoveryTarget == RecoveryTarget.AnotherPhrase) {
                                // Same layout as the Failed branch, but with a null error and
                                // different numeric arguments to the updaters and the applier.
                                PhraseInput(
                                    firstInput.value as String,
                                    StateUpdater(firstInput, 13)::invoke,
                                    null,
                                    secondInput.value as String,
                                    StateUpdater(secondInput, 14)::invoke,
                                    PairApplier(viewModel, firstInput, secondInput, 0)::invoke
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
