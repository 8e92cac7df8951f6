package app.settings

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.calmetia.ui.SpendAuthViewModel
import app.icons.parseCalmeTiaUri
import app.util.AppUtils
import io.calmetia.MainActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.calmetia.ui.SpendAuthGate
import app.hub.PairingContent
import app.support.AppColors
import app.ui.Navigator
import kotlinx.coroutines.launch
import net.velbevan.OwnNodeUri

// The pairing screen's parts, written from PairingScreenContent's and pairNodeCoroutine's calls.

/** How a pairing code was applied: saved, saved for a node of the other network, or no pairing code. */
enum class PairingResult { OK, NET_MISMATCH, INVALID }

/** The confirm button's action: authorises ([walletId] is the prompt's title, [nodeLabel] its subtitle), then pairs [nodeId]. */
fun AddressValidator(
    navigator: Navigator,
    controller: SpendAuthGate,
    context: Context,
    nodeId: String,
    nodeLabel: String,
    viewModel: SettingsViewModel,
    walletId: String,
    onPaired: () -> Unit,
    loading: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
): () -> Unit = {
    viewModel.viewModelScope.launch {
        pairNodeCoroutine(controller, context, walletId, nodeLabel, viewModel, nodeId, onPaired, loading, errorMsg)
    }
}

object PairingButtonContent {
    val confirm: @Composable RowScope.() -> Unit = { Text("Pair node") }
    val dismiss: @Composable RowScope.() -> Unit = { Text("Cancel") }
}

/** The network-mismatch card's content (PairingContent kind 1). */
@Composable
fun PairingWarningContent(node: OwnNodeUri?, testnet: Boolean) {
    PairingContent(node, testnet, 1).invoke(null, currentComposer, 0)
}

/** The pairing's error message in its card. */
@Composable
fun Obstacle(message: String) {
    Text(message, Modifier.padding(12.dp), color = Color(AppColors.Error.toULong()))
}

/**
 * "node_pair_confirm/{uri}": a scanned node pairing code shown for confirmation ([PairingScreenContent], with the
 * network-mismatch card when the code names the other network); confirmed and authorised, [pairNodeCoroutine] saves the
 * node as the own-node settings do and the screen closes.
 */
@Composable
fun NodePairScreen(navController: NavHostController, uri: String, viewModel: SettingsViewModel) {
    val context = LocalContext.current
    val testnet = AppUtils.isTestnet(context)
    val pending = remember(uri) { parseCalmeTiaUri(if (testnet) 12033 else 12024, uri) }
    val gate = remember {
        val activity = context as MainActivity
        SpendAuthGate(SpendAuthViewModel(activity.pinManager, activity.biometricAuth, activity.walletManager))
    }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val mismatch = pending?.net != null && (pending.net == "testnet") != testnet
    gate.Content()
    Scaffold { padding ->
        PairingScreenContent(padding, pending, mismatch, navController, gate, context, uri, pending?.node?.hostPort().orEmpty(),
            viewModel, "Pair your own node", { navController.popBackStack() }, { navController.popBackStack() }, testnet,
            errorMessage, isLoading)
    }
}
