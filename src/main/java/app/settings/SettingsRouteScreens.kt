package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.hilt.navigation.compose.hiltViewModel
import app.destination.NavGraphLambda
import app.hub.ActionCallback
import app.hub.SettingsScreenContent
import app.language.LanguageSwitcher
import app.ui.card.NodeEndpointCardLambda
import app.status.ConnectionStatus
import app.support.AppColors
import app.ui.wallet.ThemeAndKeysLambda
import app.uri.SyncProgressInfo
import io.calmetia.MainActivity
import io.calmetia.R
import io.calmetia.service.PeerServingState
import io.calmetia.service.SyncService
import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.text.NumberFormat

// The settings routes' screens, written where the tree holds only their parts: the list is the graph's own list
// content (NavGraphLambda's third arity), the network screen puts the tree's node settings (NodeSettingsContent),
// the node endpoint card (NodeEndpointCardLambda) and network switch (ActionCallback kind 2) together, and the about screen shows AboutSettingsItems and the build's facts
// (settingsScreenContent).

/** A settings screen's bar: its title and the way back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(navController: NavHostController, title: String = stringResource(R.string.title_settings)) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/** A screen state that follows [flow]; the tree's row actions write through the view model, not into it. */
@Composable
private fun mirror(flow: StateFlow<Any?>): MutableState<Any?> {
    val state = remember(flow) { mutableStateOf(flow.value) }
    LaunchedEffect(flow) { flow.collect { state.value = it } }
    return state
}

/** The "preferences" tab: the settings list, and the theme-mode picker its appearance row opens. */
@Composable
fun PreferencesScreen(navController: NavHostController, viewModel: SettingsViewModel) {
    val context = LocalContext.current
    val themeMode = remember { mutableStateOf<Any?>(null) }
    val themePicker = remember { mutableStateOf<Any?>(false) }
    val betaUpdates = mirror(viewModel.betaUpdates)
    // The bug-report row reads the sync stage from the wallet's sync progress.
    val runnerState = mirror(hiltViewModel<WalletViewModel>().syncState)
    val version = remember { runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "" }
    val content = remember(navController, viewModel) {
        NavGraphLambda(navController, context, themeMode, themePicker, viewModel, betaUpdates, runnerState,
            mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), version)
    }
    LazyColumn(Modifier.fillMaxSize()) { content(this) }
    if (themePicker.value == true) {
        AlertDialog(
            onDismissRequest = { themePicker.value = false },
            confirmButton = {},
            text = {
                // The tree's theme options (ThemeAndKeysLambda 6): a pick sets the mode.
                Column { ThemeAndKeysLambda(themeMode, 6).invoke(this, currentComposer, 0) }
            },
        )
    }
}

/** The display screen's body: the display currency (its picker sheet) and its exchange rate, the language and the theme mode. */
@Composable
fun CurrencySettingsContent(
    padding: PaddingValues,
    selectedCurrency: MutableState<WalletViewModel.DisplayCurrency>,
    showCurrencySheet: MutableState<Boolean>,
    themeMode: MutableState<ThemeMode>,
) {
    // The price source's latest rates, for the tree's exchange-rate card.
    val rates = mirror(hiltViewModel<WalletViewModel>().priceData)
    LazyColumn(Modifier.fillMaxSize().padding(padding)) {
        // The tree's currency category and row (SettingsScreenContent 2/3; the row opens the picker sheet), then its
        // exchange-rate card for the display currency (kind 5; none while no rates have come).
        @Suppress("UNCHECKED_CAST")
        item { SettingsScreenContent(selectedCurrency as y0.W_2, showCurrencySheet as y0.W_2, 2).invoke(this, currentComposer, 0) }
        @Suppress("UNCHECKED_CAST")
        item { SettingsScreenContent(rates, selectedCurrency as y0.W_2, 5).invoke(this, currentComposer, 0) }
        item {
            SettingsCategory(stringResource(R.string.settings_language)) {
                LanguageSwitcher(Modifier.padding(16.dp), MaterialTheme.colorScheme.onSurface)
            }
        }
        // The tree's theme category (ThemeAndKeysLambda 5).
        @Suppress("UNCHECKED_CAST")
        item { ThemeAndKeysLambda(themeMode as MutableState<Any?>, 5).invoke(this, currentComposer, 0) }
    }
}

/**
 * "settings_network": the tree's node settings ([NodeSettingsContent]: Tor and Dandelion with Tor's status, the
 * sync card, the node's figures, the own node), then the node endpoint card and the coin network.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NetworkSettingsScreen(navController: NavHostController, viewModel: SettingsViewModel) {
    val context = LocalContext.current
    val sync = mirror(hiltViewModel<WalletViewModel>().syncState)
    val info = sync.value as SyncProgressInfo
    val torStatus = remember { mutableStateOf(ConnectionStatus.of(viewModel.torState.value)) }
    LaunchedEffect(viewModel) { viewModel.torState.collect { torStatus.value = ConnectionStatus.of(it) } }
    val testnet = viewModel.testnetEnabled.value as Boolean
    val switchDialog = remember { mutableStateOf<Any?>(false) }
    val nodeClient = (context as MainActivity).dgbNodeClient
    val endpointCard = remember(nodeClient) {
        NodeEndpointCardLambda(mutableStateOf<Any?>(false), mutableStateOf<Any?>(nodeClient.baseUrl), nodeClient)
    } as @Composable ColumnScope.() -> Unit
    Scaffold(topBar = { SettingsTopBar(navController, stringResource(R.string.settings_network)) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Box(Modifier.weight(1f)) {
                NodeSettingsContent(PaddingValues(0.dp), info.progressFraction, AppColors.accent, viewModel, Icons.Filled.Sync,
                    context, info.stage.name, remember { NumberFormat.getIntegerInstance() },
                    remember(navController) { { navController.navigate("qr_scanner") } }, torStatus,
                    mirror(viewModel.torEnabled) as MutableState<Boolean>, mirror(viewModel.dandelionEnabled) as MutableState<Boolean>,
                    sync, mirror(viewModel.walletConfigFlow), mirror(viewModel.peerCount), mirror(viewModel.stats),
                    mirror(viewModel.message), mirror(viewModel.customNodeEnabled) as MutableState<Boolean>,
                    mirror(viewModel.customNodeHost) as MutableState<String>,
                    mirror(SyncService.walletPairing) as MutableState<PeerServingState>, remember { mutableStateOf(null) },
                    mirror(viewModel.customNodeExclusive) as MutableState<Boolean>)
            }
            endpointCard()
            SettingsCategory(stringResource(R.string.settings_network)) {
                SettingsItemRow(Icons.Filled.Public, Color(0xFFFFA726), stringResource(R.string.testnet_banner),
                    stringResource(if (testnet) R.string.settings_network_testnet else R.string.settings_network_subtitle),
                    { switchDialog.value = true }) {
                    Switch(checked = testnet, onCheckedChange = { switchDialog.value = true })
                }
            }
        }
    }
    if (switchDialog.value == true) {
        AlertDialog(
            onDismissRequest = { switchDialog.value = false },
            text = { Text(stringResource(R.string.settings_network_switch_confirm)) },
            confirmButton = {
                val restart = remember(viewModel, testnet) { ActionCallback(!testnet, viewModel, switchDialog, 2) }
                TextButton(onClick = { restart.invoke() }) { Text(stringResource(R.string.settings_network_switch)) }
            },
            dismissButton = { TextButton(onClick = { switchDialog.value = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** "settings_about": the about links and the build's facts. */
@Composable
fun AboutSettingsScreen(navController: NavHostController) {
    val context = LocalContext.current
    val version = remember { runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "" }
    @Suppress("UNCHECKED_CAST")
    val links = remember(context) { AboutSettingsItems(context, 0) as Function3<Any?, Any?, Any?, Any?> }
    Scaffold(topBar = { SettingsTopBar(navController, stringResource(R.string.about_category)) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 16.dp)) {
            @Suppress("UNCHECKED_CAST")
            item(content = links as @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
            item { Column(Modifier.padding(16.dp)) { settingsScreenContent(version, 0) } }
        }
    }
}

/** The display screen's currency pick: [CurrencyPickHandler]'s kind 0, typed as the picker calls it. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun CurrencySelectionHandler(context: Context, message: String, selected: MutableState<*>, sheet: MutableState<*>,
        toast: MutableState<*>): (WalletViewModel.DisplayCurrency) -> Unit =
    CurrencyPickHandler(context, message, selected as MutableState<Any?>, sheet as MutableState<Any?>, toast as MutableState<Any?>)
        as (WalletViewModel.DisplayCurrency) -> Unit

/**
 * The "tools" tab, written where the tree has only its parts: the repairs (the node's figures are the node settings'
 * [CollectorDelegate] items): clear stuck sends ([clearStuckSendsCoroutine]) and the full rebuild with rescan, which
 * the first tap arms and the next runs (the tree's [app.hub.SettingsClickAction] kind 2), labelled by the tree's rebuild label ([app.hub.RebuildLabelContent]).
 */
@Composable
fun ToolsScreen(viewModel: SettingsViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val stuckStatus = remember { mutableStateOf<String?>(null) }
    val armed = remember { mutableStateOf(false) }
    val rebuilding = remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            SettingsCategory(stringResource(R.string.nav_tools)) {
                SettingsItemRow(Icons.Filled.DeleteSweep, Color(0xFFFFA726), "Clear stuck sends", stuckStatus.value,
                    { scope.launch { clearStuckSendsCoroutine(viewModel.walletManager, stuckStatus) } })
                SettingsRowDivider()
                // The tree's rebuild: the first tap arms it, the next runs it (SettingsClickAction kind 2).
                SettingsItemRow(Icons.Filled.Refresh, Color(0xFFEF5350), "", null,
                    { app.hub.SettingsClickAction(scope, armed, rebuilding, context, viewModel.walletManager, 2)() },
                    label = { app.hub.RebuildLabelContent(rebuilding as y0.W_2, armed as y0.W_2, 4).invoke(null, currentComposer, 0) })
            }
        }
    }
}
