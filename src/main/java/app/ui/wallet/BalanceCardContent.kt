/*
 * Returns, as a lambda that must run inside a ColumnScope, the body of a card that confirms a
 * pending asset send: a bold title, labelled rows for asset, amount with unit, receiving address
 * and fee, a progress display, a refresh note and a cancel/confirm button row. Rows are drawn by
 * show and the progress display by showProgressBar, both from the plain values passed in, so the
 * card keeps no state of its own. isSending from the caller is the only input that changes the
 * buttons.
 */
package app.ui.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.ConfirmButtonColor
import app.uri.AssetHolding

/** Card body that summarises a pending asset transfer and offers cancel / confirm buttons. */
fun balanceCardContent(
    asset: AssetHolding,
    amountText: String,
    amount: Long,
    decimals: Int,
    toAddress: String,
    fee: Long,
    details: SendDetails,
    onCancel: () -> Unit,
    isSending: Boolean,
    onConfirm: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_balance),
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(20.dp))
        val assetLabel = stringResource(R.string.label_balance_address)
        // metadata is read once and drives two fallbacks. Without it, the name becomes the first
        // 12 characters of assetId plus an ellipsis character, and the unit comes from a plural
        // resource.
        val metadata = asset.metadata
        // Assets without metadata are shown by a shortened id.
        val assetName = metadata?.name ?: asset.assetId.take(12).plus("\u2026")
        show(assetLabel, assetName)
        val amountLabel = stringResource(R.string.label_balance_amount)
        // The plural form is picked by the count that quantity derives from decimals and amount.
        // The row itself shows amountText as given, not amount.
        val unit = metadata?.unit
            ?: pluralStringResource(R.plurals.plural_balance_amount, quantity(decimals, amount))
        show(amountLabel, "$amountText $unit")
        // Fee example for the next row: a fee of 150000 divided by 1E08 and printed with eight
        // decimals shows as 0.00150000 DGB.
        show(stringResource(R.string.label_balance_receiving), toAddress)
        // The fee is held in satoshis.
        show(stringResource(R.string.label_balance_sending), String.format("%.8f DGB", fee / 1E08))
        Spacer(Modifier.height(12.dp))
        // showProgressBar gets the raw amount and fee, not the formatted texts shown above.
        showProgressBar(amount, asset, fee, details)
        Spacer(Modifier.height(8.dp))
        HorizontalDivider()
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.label_last_refresh),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Both buttons take weight 1f, so they split the row equally. Both are disabled while
            // isSending is true, and the confirm button also hands isSending to
            // SubmitButtonContent.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                enabled = !isSending,
                content = cancelButtonContent,
            )
            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                enabled = !isSending,
                colors = ButtonDefaults.buttonColors(containerColor = ConfirmButtonColor),
            ) {
                SubmitButtonContent(isSending)
            }
        }
    }
}
