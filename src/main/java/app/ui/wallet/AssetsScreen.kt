/*
 * Draws the owned-assets screen: a header with a back button, then either an empty-state panel
 * with a help button or a summary line above a two-column grid of asset cards. The asset list
 * comes from the view model's screenState, collected as Compose state, so the screen redraws
 * whenever it emits. Each card gets its title and initial from buildLabel and a background colour
 * from its asset id, and a tap passes the id up through onNavigateToAsset. formatAmount is a
 * separate helper that turns an integer raw amount and a decimal count into display text.
 */
package app.ui.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.asset.ResolutionState
import app.asset.buildLabel
import app.uri.OwnedAsset
import java.math.BigDecimal

/**
 * The colour index is the asset id's hash modulo the size of this list, so reordering, adding or
 * removing entries changes the colour of assets that are already shown.
 */
internal val avatarColors = listOf(
    Accent, Color(0xFF4CAF50), Color(0xFFFFA726), Color(0xFFAB47BC),
    Color(0xFFEF5350), Color(0xFF26C6DA), Color(0xFFFFCA28),
    Color(0xFF66BB6A)
)

@Composable
internal fun AssetAvatar(asset: OwnedAsset, onClick: () -> Unit) {
    val label = buildLabel(
        asset.assetId,
        asset.metadata != null,
        asset.metadata?.name,
        asset.metadata?.description
    )
    // An empty title falls back to the letter 'A'.
    val initial = label.title.firstOrNull()?.uppercaseChar() ?: 'A'
    // Stable colour per asset id
    val hash = (asset.assetId.hashCode() and 0x7FFFFFFF)
    // The masked hash is never negative, so the index always lands in range; for example a
    // hashCode of -5 masks to 2147483643, and 2147483643 % 8 gives 3.
    val colorIdx = hash % avatarColors.size
    val bgColor = avatarColors[colorIdx]
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(40.dp).background(bgColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The uppercased initial is centred on the coloured circle.
                Text(
                    initial.toString(),
                    color = TextPrimary,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
            }
            Text(
                label.title,
                modifier = Modifier.padding(start = 12.dp),
                maxLines = 1
            )
        }
    }
}

@Composable
fun AssetsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToAsset: (String) -> Unit,
    viewModel: AssetViewModel = viewModel()
) {
    // Reading through the delegate subscribes this composable, so a new list from the view model
    // redraws the screen.
    val assets by viewModel.screenState.collectAsState()

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(BackgroundDark, SurfaceDark.copy(alpha = 0.85f))))
                .padding(start = 4.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onNavigateBack) { Icon(Icons.Filled.ArrowBack, null) }
                Text(
                    stringResource(2131820793),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        // An empty list shows the help panel in place of the summary and grid.
        if (assets.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        Icons.Outlined.Inventory2,
                        contentDescription = null,
                        modifier = Modifier.size(80.dp),
                        tint = Accent.copy(alpha = 0.4f)
                    )
                    Spacer(Modifier.height(24.dp))
                    Text(
                        stringResource(2131820791),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        stringResource(2131820792),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(24.dp))
                    val context = LocalContext.current
                    // Keyed on the context, so the same click lambda is reused across redraws and
                    // is made again only when the context changes.
                    val onHelpClick = remember(context) { { openAssetHelp(context) } }
                    Button(
                        onClick = onHelpClick,
                        colors = ButtonDefaults.buttonColors(containerColor = Accent)
                    ) {
                        Icon(Icons.Filled.Info, contentDescription = null)
                    }
                }
            }
        } else {
            // The summary is rebuilt on each redraw, which calls buildLabel once more for every
            // asset to count the artifacts.
            val summary = buildString {
                append(stringResource(2131820789, assets.size))
                val artifactCount = assets.count {
                    // The kind is worked out from the id, whether metadata exists and the name,
                    // with no description.
                    buildLabel(it.assetId, it.metadata != null, it.metadata?.name, null).kind == ResolutionState.ARTIFACT
                }
                // The artifact part is added only when at least one asset is an artifact; for
                // example 5 assets with 0 artifacts give only the count text.
                if (artifactCount > 0) append(stringResource(2131820788, artifactCount))
            }
            Text(
                text = summary,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
            // Always two columns, whatever the screen width.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // No key is given, so grid items are tracked by their position in the list.
                items(assets) { asset ->
                    AssetAvatar(asset, onClick = { onNavigateToAsset(asset.assetId) })
                }
            }
        }
    }
}

/**
 * Divides the raw amount by ten to the power of decimals; zero or negative decimals return the raw
 * number unchanged, with no scaling.
 */
internal fun formatAmount(decimals: Int, rawAmount: Long): String {
    if (decimals <= 0) return rawAmount.toString()
    val divisor = BigDecimal.TEN.pow(decimals)
    // Dividing by a power of ten always gives a finite decimal, so this divide, called without a
    // MathContext, does not throw; for example raw 1234 with decimals 2 gives 12.34.
    val value = BigDecimal.valueOf(rawAmount).divide(divisor)
    // Whole results print with no fraction. For example, decimals 2 and raw 1200 give 12, which
    // prints as "12".
    return if (value.remainder(BigDecimal.ONE).signum() == 0) {
        value.toLong().toString()
    } else {
        // The amount is formatted to the full number of places, then trailing zeros and a bare
        // point are stripped; for example decimals 4 and raw 12500 give 1.25, formatted as
        // "1.2500" and then cut to "1.25".
        String.format("%.${decimals}f", value).trimEnd('0').trimEnd('.')
    }
}
