package app.calmetia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The spend gate's PIN dialog: [title], the request's [message], and the keypad over [value];
 * [onValueChange] takes each digit, [onAuthenticateClick] the backspace key.
 */
@Composable
fun pinEntryDialog(
    title: String,
    message: String,
    value: String,
    error: String?,
    onValueChange: (String) -> Unit,
    onAuthenticateClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                PinScreen(message, error, value, onValueChange, onAuthenticateClick)
            }
        },
    )
}
