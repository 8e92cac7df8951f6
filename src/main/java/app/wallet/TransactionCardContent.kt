/*
 * Draws a transaction's summary card as a centered column: a direction icon, then either a contact
 * block or a headline amount, then a confirmation indicator. All values come from constructor
 * fields. invoke is a Compose extension on ColumnScope, so it must be called from inside a parent
 * column's content. isIncoming picks both the icon and its description, and accentColor tints the
 * icon and whichever line leads.
 */
package app.wallet
import x1.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.contactDisplayName
import app.data.AddressBookEntry
import io.calmetia.core.db.entity.TransactionEntity

class TransactionCardContent(
    val isIncoming: Boolean,
    val accentColor: Color,
    val addressBookEntry: AddressBookEntry?,
    val primaryText: String,
    val amountText: String,
    val transaction: TransactionEntity,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon and its description are chosen by the same flag, so they always agree on
            // the direction.
            Icon(
                imageVector = if (isIncoming) s0.a_2.f() else b1.c_2.f0(),
                contentDescription = stringResource(if (isIncoming) 2131821497 else 2131821496),
                modifier = Modifier.size(36.dp),
                tint = accentColor,
            )
            Spacer(Modifier.height(8.dp))
            val contactName = addressBookEntry
            // With a contact, the name becomes the accented headline and the amount drops to a
            // small, muted line. Without one, the same amount string is the headline.
            if (contactName != null) {
                Text(
                    text = contactDisplayName(contactName),
                    color = accentColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = x1.k.W),
                )
                // Label line only when it differs from the address
                val label = contactName.label
                // A null label is skipped as well.
                if (label != null && label != contactName.address) {
                    Text(
                        text = label,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // primaryText and amountText are joined with no separator, so "+" and "1.5" render
                // as "+1.5 DGB". Any spacing must come from the strings themselves.
                Text(
                    text = "$primaryText$amountText DGB",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                Text(
                    text = "$primaryText$amountText DGB",
                    color = accentColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = x1.k.W),
                )
            }
            // The confirmation count is passed through unchanged to ConfirmationsIndicator.
            Spacer(Modifier.height(4.dp))
            // Status row with confirmation dots
            ConfirmationsIndicator(transaction.confirmations)
        }
    }
}
