package app.ui.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.asset.Planned
import io.calmetia.service.SubmitTransactionCoroutine
import app.asset.RuleResult
import coil.compose.AsyncImage
import verification.VerificationState
import app.asset.buildLabel
import app.calmetia.ui.SpendAuthGate
import io.calmetia.MainActivity
import io.calmetia.R
import kotlinx.coroutines.launch

// The asset detail and asset-send routes. The detail draws the tree's card (AssetDetailContent, AssetDetailCard.kt)
// below the written image, rule state and Send button; the send screen is written where the tree has none, in the
// list's style.

/** Fee rate of an asset send, in satoshis per kilobyte. */
private const val assetFeeRate = 10_000L

@Composable
private fun AssetTopBar(title: String, onNavigateBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(start = 4.dp, top = 8.dp, end = 16.dp, bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onNavigateBack) { Icon(Icons.Filled.ArrowBack, null) }
        Text(title, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold))
    }
}

@Composable
fun AssetDetailScreen(assetId: String, onNavigateBack: () -> Unit, onSend: (String) -> Unit, viewModel: AssetViewModel) {
    val context = LocalContext.current
    val ownedAssets = viewModel.screenState.collectAsState()
    val asset = ownedAssets.value.firstOrNull { it.assetId == assetId }
    val verification by viewModel.verificationState.collectAsState()
    LaunchedEffect(assetId) { viewModel.selectAsset(assetId) }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        AssetTopBar(buildLabel(assetId, asset?.metadata != null, asset?.metadata?.name, null).title, onNavigateBack)
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.padding(16.dp)) {
                    // The image (an ipfs:// URI) loads through the app's image loader and its IPFS fetcher.
                    asset?.metadata?.imageUrl?.let { AsyncImage(it, null, Modifier.size(96.dp)) }
                    Text(assetId, style = MaterialTheme.typography.bodySmall)
                    Spacer(Modifier.height(8.dp))
                    // Verified means the asset's rules are known; which rules, the list's rule class tells.
                    Text(stringResource(when {
                        verification == VerificationState.CHECKING -> R.string.asset_rules_loading
                        verification == VerificationState.UNVERIFIED -> R.string.asset_rules_failed
                        asset?.transferRules == RuleResult.RULE_BOUND -> R.string.asset_rules_source
                        else -> R.string.asset_rules_none
                    }), style = MaterialTheme.typography.bodySmall)
                    Spacer(Modifier.height(16.dp))
                    Button(onClick = { onSend(assetId) }, enabled = asset != null, colors = ButtonDefaults.buttonColors(containerColor = Accent)) {
                        Text(stringResource(R.string.send))
                    }
                }
            }
            // The tree's card: name, issued amount, related assets, issuer, precision and the held balance.
            if (asset != null) AssetDetailContent(asset.metadata, assetId, context, asset, ownedAssets)
        }
    }
}

/** Sends [assetId] after spend authorisation; the address and units may come prefilled from the route. */
@Composable
fun AssetSendScreen(
    assetId: String, address: String?, units: String?, onNavigateBack: () -> Unit, viewModel: AssetViewModel, gate: SpendAuthGate,
    onScanQr: () -> Unit,
) {
    val context = LocalContext.current
    gate.Content()
    val scope = rememberCoroutineScope()
    val assets by viewModel.screenState.collectAsState()
    val asset = assets.firstOrNull { it.assetId == assetId }
    val state by viewModel.sendUiState.collectAsState()
    var to by remember { mutableStateOf(address.orEmpty()) }
    var amount by remember { mutableStateOf(units.orEmpty()) }
    LaunchedEffect(assetId) { viewModel.selectAsset(assetId) }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        val name = buildLabel(assetId, asset?.metadata != null, asset?.metadata?.name, null).title
        AssetTopBar(name, onNavigateBack)
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(2131820787) + ": " + formatAmount(asset?.metadata?.decimals ?: 0, asset?.quantity ?: 0L))
            OutlinedTextField(to, { to = it }, Modifier.fillMaxWidth(), singleLine = true,
                trailingIcon = { TextButton(onClick = onScanQr) { Text("Scan") } })
            OutlinedTextField(amount, { amount = it }, Modifier.fillMaxWidth(), singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = {
                    val quantity = runCatching {
                        amount.toBigDecimal().movePointRight(asset?.metadata?.decimals ?: 0).longValueExact()
                    }.getOrNull()
                    if (quantity == null || quantity <= 0 || to.isBlank()) {
                        viewModel.showSendState(Failure("Invalid quantity"))
                        return@Button
                    }
                    viewModel.sendJob = scope.launch {
                        if (!gate.authorize(context as? MainActivity, name, assetId)) {
                            viewModel.cancelSend()
                            return@launch
                        }
                        // The fee the plan asks for is the ceiling the send re-checks.
                        val result = when (val plan = viewModel.assetManager.sendAsset(assetId, quantity, to, assetFeeRate)) {
                            is Planned -> viewModel.assetManager.sendAssetTransfer(assetId, quantity, to, assetFeeRate, plan.plan.changeSats).also { sent ->
                                // The running sync service records the send and processes it (its change output).
                                if (sent is app.wallet2.Success) io.calmetia.service.SyncService.current?.run { SubmitTransactionCoroutine(sent.txid, true, quantity, assetId) }
                            }.let { viewModel.toScreenState(it) }
                            else -> viewModel.toScreenState((plan as app.asset.NotPlanned).result)
                        }
                        viewModel.showSendState(result)
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Accent),
            ) { Text(stringResource(R.string.send)) }
            when (val s = state) {
                is Success -> Text(s.txid)
                is Failure -> Text(s.message, color = MaterialTheme.colorScheme.error)
                is Refused -> Text(s.toString(), color = MaterialTheme.colorScheme.error)
                else -> {}
            }
        }
    }
}
