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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember
import io.calmetia.ui.wallet.WalletComposablesKt
import coil.compose.AsyncImage
import app.asset.buildLabel
import io.calmetia.R

// The asset detail route. The detail draws the tree's card (AssetDetailContent, AssetDetailCard.kt) below the written
// image, the tree's rule card (AssetRuleLambda) and the written Send button; the asset send is the tree's showTransactionDetailScreen (AssetTransactionScreen.kt).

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
                    // The tree's rule card (AssetRuleLambda kind 0) over the view model's rule state.
                    WalletComposablesKt.showCompiled(remember(viewModel) { AssetRuleLambda(viewModel, 0, viewModel.stateFlow) })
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
