/*
 * Renders a message-entry area as a stateless composable: the caller owns the text and the sending
 * flag, decides what send and join do, and gets each edit back through onTextChange. An optional
 * label sits on an error-container surface above everything else. When showInput is true, a text
 * field and a round send button share a row; otherwise a full-width Join button calling
 * buttonAction takes their place. The send button and the keyboard's Send key both call onSend
 * only when the text is non-blank and no send is running.
 */
package app.hub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor

@Composable
fun InputFieldContent(
    label: String?,
    showInput: Boolean,
    buttonAction: () -> Unit,
    text: String,
    sending: Boolean,
    onSend: () -> Unit,
    onTextChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Description text
        if (label != null) {
            // Shown only for a non-null label, so null hides the banner, which then sits above the
            // input row or the Join button.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.errorContainer,
            ) {
                Text(
                    text = label,
                )
            }
        }

        if (showInput) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field keeps no text of its own; it shows text and forwards each edit, so the
                // caller must feed the new value back or typing shows nothing. The keyboard Send
                // action repeats the guard because the IME key ignores the button's enabled flag;
                // for example, text of only spaces does nothing. weight(1f) gives the field the
                // width left after the 44 dp button and 8 dp gap.
                TextField(
                    value = text,
                    onValueChange = { onTextChange(it) },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Type a message") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(
                        onSend = { if (text.isNotBlank() && !sending) onSend() },
                    ),
                    maxLines = 5,
                    shape = RoundedCornerShape(16),
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = AccentColor,
                        unfocusedIndicatorColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                )

                // Sending is possible only with non-blank text and no send in progress
                val canSend = text.isNotBlank() && !sending
                // The circle turns from surface variant to the accent colour once canSend is true;
                // the check in onClick backs up enabled.
                IconButton(
                    onClick = { if (text.isNotBlank() && !sending) onSend() },
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(if (canSend) AccentColor else MaterialTheme.colorScheme.surfaceVariant),
                    enabled = canSend,
                ) {
                    // While a send runs, a 20 dp spinner replaces the icon and canSend keeps the
                    // button disabled.
                    if (sending) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Send,
                            contentDescription = null,
                        )
                    }
                }
            }
        } else {
            // Replaces the whole input row when showInput is false and only calls buttonAction,
            // taking no text.
            Button(
                onClick = buttonAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
            ) {
                Text("Join")
            }
        }
    }
}
