package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.wallet2.PendingRequest

/** Shows a pending request; dismissing it, by the button or outside, calls [onDismiss]. */
@Composable
fun RequestDialog(request: PendingRequest, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text(request.title) },
        text = { Text(request.message) },
    )
}
