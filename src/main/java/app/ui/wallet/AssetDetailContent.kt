package app.ui.wallet

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.hub.ChatViewModel
import app.hub.ForumChannel
import app.hub.ForumChannelTabs
import app.hub.ForumChannels
import app.hub.ForumEmptyState
import app.hub.ForumThread
import app.hub.ForumThreadRow
import app.hub.ThreadsLoading
import app.hub.ThreadsResult
import app.hub.ThreadsSuccess
import app.support.AppColors
import app.uri.AssetMetadata
import app.uri.OwnedAsset

/** Adds a card that lists the asset's details. */
internal fun LazyListScope.AssetDetailContent(
    asset: AssetMetadata?,
    assetId: String,
    context: Context,
    owned: OwnedAsset,
    ownedAssets: State<List<OwnedAsset>>,
) {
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
                // A null asset makes the name check fail, so the `!!` below never fires.
                if (!asset?.name.isNullOrBlank()) {
                    AssetDetailRow(stringResource(2131820773), asset!!.name!!)
                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                }
                AssetDetailRow(
                    stringResource(2131820784),
                    if ((asset?.issuedAmount ?: 0L) > 0L) {
                        formatAssetAmount(asset!!.precision, asset.issuedAmount)
                    } else {
                        stringResource(2131820786)
                    },
                )
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                // Other held assets that share this asset's domain
                val relatedAssets = remember(assetId, ownedAssets.value) {
                    val metadata = ownedAssets.value.mapNotNull { it.metadata }
                    val domain = metadata.firstOrNull { it.assetId == assetId }
                        ?.domain
                        ?.takeUnless { it.isBlank() }
                    if (domain == null) {
                        emptyList()
                    } else {
                        // This excludes the asset itself, and `distinct` collapses repeated ids.
                        // Example: held A(x), B(x), B(x), C(y) viewed from A gives [B], so size 1
                        // takes the singular text.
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
                    AssetDetailRow(stringResource(2131820780), asset!!.issuerPubkey!!, true, true, context)
                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                }
                // A null asset is treated as precision 0 and shows the same text as a whole-unit
                // asset.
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
                // The balance is shown as its raw number, not scaled by precision as the issued
                // amount is.
                AssetDetailRow(stringResource(2131820787), owned.balance.toString())
            }
        }
    }
}

/** Screen body: channel tabs above the threads of the selected channel. */
internal fun forumThreadsContent(
    viewModel: ChatViewModel,
    onRefresh: () -> Unit,
    onOpenThread: (ForumThread) -> Unit,
    selectedChannel: State<ForumChannel>,
    threadsResult: State<ThreadsResult>,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(Modifier.fillMaxSize().padding(padding)) {
        // Tapping a tab only tells the view model. The highlighted tab follows `selectedChannel`
        // once it updates.
        ForumChannelTabs(ForumChannels, selectedChannel.value) { viewModel.selectChannel(it) }
        HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.surfaceVariant)
        when (val result = threadsResult.value) {
            is ThreadsLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = androidx.compose.ui.graphics.Color(AppColors.accent.toULong()))
            }
            is ThreadsSuccess -> if (result.threads.isEmpty()) {
                // An empty result shows the empty state with a refresh action rather than a blank
                // list.
                ForumEmptyState(selectedChannel.value.title, viewModel.session.isSignedIn(), onRefresh)
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 8.dp),
                ) {
                    items(result.threads) { thread ->
                        ForumThreadRow(thread, onClick = { onOpenThread(thread) })
                    }
                }
            }
        }
    }
}
