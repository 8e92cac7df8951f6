/*
 * Lays out an error text beside a button whose click calls the view model's clearError; the
 * message comes from the caller, so the banner keeps no state of its own.
 */
package app.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hub.ChatViewModel
import app.hub.ForumSlot

/** The editor's error line with a dismiss button that clears the view model's error. */
@Composable
fun ErrorBanner(message: String, viewModel: ChatViewModel) {
    Row(modifier = Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the text all width the button leaves, keeping the button at the row's
        // end even for long messages.
        Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodySmall)
        IconButton(onClick = viewModel::clearError) { ForumSlot(1) }
    }
}
