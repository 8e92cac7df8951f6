/*
 * Lays out the tip sheet as a padded column of header, amount field, optional message box, send
 * button and login hint. All state lives in caller-owned MutableState values shared with the send
 * action: isSending and isSuccess lock the field and button, errorMessage carries both failure and
 * success text, and isSuccess decides which colors that text gets.
 */
package app.hub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.chat.Author
import app.hub.api.SelnoBexClient
import app.ui.theme.SuccessColor
import kotlinx.coroutines.CoroutineScope

/**
 * Tip sheet content: header, amount field, status message, send button, login prompt.
 */
@Composable
fun ColumnScope.TipSheetContent(
    repository: SelnoBexClient,
    recipient: String,
    tipMessage: MutableState<String>,
    isSending: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    isSuccess: MutableState<Boolean>,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    author: Author,
) {
    // Horizontal 24 dp and bottom 32 dp padding, with 16 dp between each child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Title block on the left and close button on the right, pushed apart by SpaceBetween and
        // centered vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = "Send Tip",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = "to $recipient",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Closes through onDismiss directly, without touching any of the sheet's state.
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = "Close")
            }
        }

        HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

        // The field is read-only while a send is running or after a success, so the amount cannot
        // change under an in-flight or finished tip; the decimal keyboard type is only an input
        // hint and does no validation.
        OutlinedTextField(
            value = tipMessage.value,
            onValueChange = remember {
                { text: String ->
                    tipMessage.value = text
                    // Any edit clears the message box; this lambda is remembered without keys, so
                    // it keeps the state objects from the first composition.
                    errorMessage.value = null
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSending.value && !isSuccess.value,
            label = { Text("Amount") },
            placeholder = { Text("0") },
            suffix = { Text("DGB") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )

        // The box appears only while a message is set, for example after a failed send or a
        // success.
        errorMessage.value?.let { err ->
            // Success messages share this box, tinted instead of error-colored.
            val background = if (isSuccess.value) {
                // Success uses a 15% alpha tint of SuccessColor behind full SuccessColor text.
                SuccessColor.copy(alpha = 0.15f)
            } else {
                // Failures use the theme's error container with onErrorContainer text.
                MaterialTheme.colorScheme.errorContainer
            }
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.small,
                color = background,
            ) {
                Text(
                    text = err,
                    modifier = Modifier.padding(12.dp),
                    color = if (isSuccess.value) SuccessColor else MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // The click lambda is rebuilt only when author, scope, repository or onDismiss changes,
        // and the state holders it captures are read at click time. The button is enabled only
        // when idle, not yet successful and the amount is non-blank; for example, an amount of two
        // spaces keeps it disabled.
        Button(
            onClick = remember<() -> Unit>(author, scope, repository, onDismiss) {
                {
                    // The tree's send: a DGB amount in sats, else "Enter a valid DGB amount".
                    SendAmountAction(author, scope, tipMessage, errorMessage, isSending, isSuccess, repository, q6.a_2 { onDismiss() }).invoke()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = !isSending.value && !isSuccess.value && !tipMessage.value.isBlank(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
            ),
        ) {
            // While sending, a small spinner replaces the label inside the fixed 52 dp button.
            if (isSending.value) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier.size(20.dp),
                    strokeWidth = 2.dp,
                )
            } else {
                Text("Send Tip")
            }
        }

        // Shown when the client reports no token; it only informs, since the button's enabled
        // state does not check hasToken.
        if (!repository.hasToken()) {
            Text(
                text = "Log in with Digi-ID to enable tipping",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
