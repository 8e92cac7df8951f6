/*
 * Draws a thread's body from a shared load state. It shows a centered spinner while loading or
 * before loading starts, an error column with a retry button on failure, and a thread card once
 * the detail arrives. The state is read on each recomposition, so whatever writes loadState
 * switches the view; this function never writes it.
 */
package app.hub
import app.support.AppColors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.OutlinedButton

@Composable
internal fun ThreadContentScreen(
    padding: PaddingValues,
    loadState: MutableState<ThreadState>,
    viewModel: ThreadViewModel,
    threadId: Int,
) {
    // The scaffold padding is applied once here, so each branch below fills only the area that
    // remains.
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Binding the value to state lets the Loaded branch read detail through a smart cast;
        // Initial is compared by equality and Loading by type.
        when (val state = loadState.value) {
            is ThreadState.Loading, ThreadState.Initial -> Box(
                modifier         = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The accent value is converted to ULong for the Color constructor that takes a
                // packed color value.
                CircularProgressIndicator(color = androidx.compose.ui.graphics.Color(AppColors.accent.toULong()))
            }

            is ThreadState.Error -> Box(
                modifier         = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment   = Alignment.CenterHorizontally,
                    verticalArrangement   = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector        = s0.g_2.m(),
                        contentDescription = null,
                        modifier           = Modifier.size(40.dp),
                        tint               = MaterialTheme.colorScheme.error
                    )
                    Text(
                        "Failed to load thread. Check your connection.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // A new click handler is built from the view model and thread id on each
                    // recomposition of this branch.
                    OutlinedButton(onClick = WalkContinuation(viewModel, threadId)) {
                        RetryButtonLabel()
                    }
                }
            }

            is ThreadState.Loaded -> ThreadCard(
                detail       = state.detail,
            )
        }
    }
}
