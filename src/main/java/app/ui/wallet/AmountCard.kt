/*
 * Draws a send confirmation card as a centred column: a bold title, titled rows for the address,
 * the amount and a fixed fee, a divider with a small centred note, then two equal-width buttons.
 * The caller passes the address and amount as ready strings and owns both actions. The card keeps
 * no state and only calls onCancel or onConfirm when a button is tapped.
 */
package app.ui.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.wallet.WalletScreens
import java.math.BigDecimal
import java.util.Locale

// The send confirm card, moved here from WalletComposables (which stays out of the build).

@Composable
fun renderAmountCard(
    address: String,
    amount: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131821383),
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(20.dp))
        WalletScreens.showTitledText(
            title = stringResource(2131821426),
            value = address
        )
        // amount is given as the format argument of the resource string, so its text is put in
        // unchanged and not parsed or rounded here.
        WalletScreens.showTitledText(
            title = stringResource(2131821371),
            value = stringResource(2131821372, amount)
        )
        // The fee never changes: valueOf(10000000, 8) is unscaled 10000000 at scale 8, which is
        // 0.10000000, and "%.8f" under Locale.US prints "0.10000000" with a dot separator whatever
        // the device locale.
        WalletScreens.showTitledText(
            title = stringResource(2131821411),
            value = stringResource(2131821385, String.format(Locale.US, "%.8f", BigDecimal.valueOf(10000000L, 8)))
        )
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(2131821428),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Both buttons take weight(1f), so they split the width left after the 12dp gap equally,
        // with cancel on the left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                content = WalletScreens.dismissButtonContent,
            )
            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                content = WalletScreens.confirmButtonContent,
            )
        }
    }
}
