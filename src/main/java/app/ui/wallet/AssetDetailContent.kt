/*
 * Builds the forum screen body as a composable lambda that takes the scaffold's padding, so
 * callers can pass it straight in as content. It reads the selected channel and the thread result
 * from the State objects it is given, and recomposes when their values change. A tap on a tab goes
 * to viewModel.selectChannel. The current threadsResult then decides whether a spinner, an empty
 * state or the thread list is drawn. Refresh and opening a thread are handed back to the caller
 * through the two callbacks.
 */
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

// The asset detail card (AssetDetailContent) moved to AssetDetailCard.kt, which the asset_detail route draws.

/** Screen body: channel tabs above the threads of the selected channel. */
internal fun forumThreadsContent(
    viewModel: ChatViewModel,
    onRefresh: () -> Unit,
    onOpenThread: (ForumThread) -> Unit,
    selectedChannel: State<ForumChannel>,
    threadsResult: State<ThreadsResult>,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(Modifier.fillMaxSize().padding(padding)) {
        // The highlighted tab comes from selectedChannel, not from the tap itself, so it only
        // moves once that state changes after selectChannel runs.
        ForumChannelTabs(ForumChannels, selectedChannel.value) { viewModel.selectChannel(it) }
        HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.surfaceVariant)
        // Reading threadsResult.value inside the lambda subscribes it to that state, so each new
        // result redraws this branch.
        when (val result = threadsResult.value) {
            is ThreadsLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = androidx.compose.ui.graphics.Color(AppColors.accent.toULong()))
            }
            is ThreadsSuccess -> if (result.threads.isEmpty()) {
                // A successful load with zero threads shows the empty state in place of an empty
                // list, and passes onRefresh so a reload can start from there.
                ForumEmptyState(selectedChannel.value.title, viewModel.session.isSignedIn(), onRefresh)
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 8.dp),
                ) {
                    // Each row captures its own thread, so a click reports exactly that thread to
                    // onOpenThread.
                    items(result.threads) { thread ->
                        ForumThreadRow(thread, onClick = { onOpenThread(thread) })
                    }
                }
            }
        }
    }
}
