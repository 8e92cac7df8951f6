/*
 * Adds one lazy-list item holding a card with rows for the asset's name, issued amount, held
 * assets that share its domain, issuer key, precision and the held balance. Rows that have nothing
 * to show are left out, together with their dividers. Each row is an AssetDetailRow. Only the
 * issuer key row is monospace and copies its value to the clipboard through ClipboardCopyAction.
 * The domain lookup reads the metadata of the held assets in ownedAssets, not the asset parameter.
 */
package app.ui.wallet

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.uri.AssetMetadata
import app.uri.OwnedAsset

// The tree's asset detail card, moved here verbatim from AssetDetailContent.kt (whose forum thread list needs hub
// classes that exist nowhere); AssetDetailScreen draws it on the asset_detail route.

/** Adds a card that lists the asset's details. */
internal fun LazyListScope.AssetDetailContent(
    asset: AssetMetadata?,
    assetId: String,
    context: Context,
    owned: OwnedAsset,
    ownedAssets: State<List<OwnedAsset>>,
) {
    // A single item with no key, so the whole card is one entry of the list.
    item {
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            Column(Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(2131820779),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
                )
                Spacer(Modifier.height(12.dp))
                // A false isNullOrBlank on asset?.name means both asset and its name are non-null,
                // which the !! below rely on.
                if (!asset?.name.isNullOrBlank()) {
                    AssetDetailRow(stringResource(2131820773), asset!!.name!!)
                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                }
                // A null asset or an issuedAmount of 0 or less shows the fallback string instead
                // of a number. A positive amount is formatted at the asset's precision.
                AssetDetailRow(
                    stringResource(2131820784),
                    if ((asset?.issuedAmount ?: 0L) > 0L) {
                        formatAmount(asset!!.precision, asset.issuedAmount)
                    } else {
                        stringResource(2131820786)
                    },
                )
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                // Other held assets that share this asset's domain
                val relatedAssets = remember(assetId, ownedAssets.value) {
                    val metadata = ownedAssets.value.mapNotNull { it.metadata }
                    // Only the first held metadata with this assetId supplies the domain. A blank
                    // domain yields an empty list.
                    val domain = metadata.firstOrNull { it.assetId == assetId }
                        ?.domain
                        ?.takeUnless { it.isBlank() }
                    if (domain == null) {
                        emptyList()
                    } else {
                        // For held metadata A and B with domain x and C with domain y, and assetId
                        // A, the result is [B]. A repeated B appears only once because of
                        // distinct.
                        metadata.asSequence()
                            .filter { it.assetId != assetId && it.domain == domain }
                            .map { it.assetId }
                            .distinct()
                            .toList()
                    }
                }
                if (relatedAssets.isNotEmpty()) {
                    AssetDetailRow(
                        stringResource(2131820777),
                        if (relatedAssets.size == 1) {
                            stringResource(2131820776)
                        } else {
                            stringResource(2131820775, relatedAssets.size)
                        },
                        false,
                        false,
                        context,
                    )
                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                }
                if (!asset?.issuerPubkey.isNullOrBlank()) {
                    // The issuer key is the one row shown monospace and copyable. A tap copies it
                    // under the row's label.
                    AssetDetailRow(stringResource(2131820780), asset!!.issuerPubkey!!, true, true, context)
                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                }
                // A null asset counts as precision 0. The same value scales the balance below.
                val precision = asset?.precision ?: 0
                AssetDetailRow(
                    stringResource(2131820774),
                    if (precision == 0) {
                        stringResource(2131820778)
                    } else {
                        stringResource(2131820772, precision)
                    },
                )
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                // The balance is scaled by precision, as the issued amount is.
                AssetDetailRow(stringResource(2131820787), formatAmount(precision, owned.balance))
            }
        }
    }
}

/**
 * One label and value of the detail card. A [monospace] value is set in a fixed-width font; a [copyable] one is copied
 * to the clipboard (labelled [label]) on a tap, through [context].
 */
@Composable
internal fun AssetDetailRow(label: String, value: String, monospace: Boolean = false, copyable: Boolean = false, context: Context? = null) {
    // Each row keeps its own copied flag across recompositions. The flag is handed to
    // ClipboardCopyAction with kind 0.
    val copied = remember { mutableStateOf<Any?>(false) }
    // A row is tappable only when copyable is true and a context was given. A copyable row without
    // a context is drawn as plain text.
    val tap = if (copyable && context != null) {
        Modifier.clickable { ClipboardCopyAction(context, label, value, copied, 0).invoke() }
    } else {
        Modifier
    }
    // SpaceBetween pushes the label to the start and the value to the end. The 16.dp spacer keeps
    // a gap between them when the value is long.
    Row(tap.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.width(16.dp))
        Text(
            value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium.copy(fontFamily = if (monospace) FontFamily.Monospace else null),
            textAlign = TextAlign.End,
        )
    }
}
