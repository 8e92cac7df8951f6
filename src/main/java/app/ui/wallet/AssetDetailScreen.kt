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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.asset.buildLabel
import io.calmetia.R

// The asset detail route. The detail draws the tree's asset card (AssetCardContent) and its image dialog (AssetImage),
// the tree's detail card (AssetDetailContent, AssetDetailCard.kt), the tree's rule card (AssetRuleLambda) and the
// written Send button; the asset send is the tree's showTransactionDetailScreen (AssetTransactionScreen.kt).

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
                    // The tree's asset card (AssetCardContent): its avatar shows the image (an ipfs:// URI, through the app's
                    // image loader and its IPFS fetcher) and a tap on it opens the tree's image dialog (AssetImage); the
                    // symbol (else the asset's label), the description, the held units and the id, copied on a tap.
                    if (asset != null) {
                        val showImage = remember { mutableStateOf(false) }
                        val symbol = asset.metadata?.symbol ?: buildLabel(assetId, asset.metadata != null, asset.metadata?.name, null).title
                        AssetCardContent((assetId.hashCode() and 0x7FFFFFFF) % avatarColors.size, asset.metadata, symbol, asset, context, showImage, 0)
                            .invoke(null, currentComposer, 0)
                        if (showImage.value) AssetImage(asset.metadata?.imageData ?: "") { showImage.value = false }
                    }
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
