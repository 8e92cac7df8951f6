/*
 * Renders one of two card bodies from one class whose private constructor stores a mode and reuses
 * its generic fields per mode. The first public constructor gives mode 0, a confirmation panel
 * with labelled rows, a note and two buttons wired to its lambdas. The second gives mode 1, a
 * two-column value row. Each branch casts the action fields back to the type its own constructor
 * stored there, so mode and field types stay matched.
 */
package app.wallet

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import java.util.Locale

/**
 * Card content. Mode 0 lists a transaction for confirmation with two action
 * buttons; mode 1 shows a value row with its change.
 */
class TransactionCardContent2 private constructor(
    private val mode: Int,
    private val address: String,
    private val amountText: String,
    private val fiatText: String,
    // In mode 1 this holds the packed text colour of the change line.
    private val amountSatoshis: Long,
    private val primaryAction: Any?,
    private val secondaryAction: Any?,
) {
    constructor(address: String, amountText: String, fiatText: String, amountSatoshis: Long, primaryAction: () -> Unit, secondaryAction: () -> Unit) : this(0, address, amountText, fiatText, amountSatoshis, primaryAction, secondaryAction)
    /**
     * The arguments shift places: color goes into amountSatoshis, subtitle into primaryAction and
     * label into secondaryAction, and the mode-1 branch reads them back from there.
     */
    constructor(address: String, amountText: String, fiatText: String, subtitle: String, color: Long, label: String) : this(1, address, amountText, fiatText, color, subtitle, label)
    @Composable
    fun invoke(scope: ColumnScope) {
        when (mode) {
            0 -> Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(2131821386),
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
                )
                Spacer(Modifier.height(20.dp))
                ConfirmRow(stringResource(2131821426), address)
                ConfirmRow(stringResource(2131821371), amountText + " DGB")
                // The fiat row is left out when fiatText is empty or whitespace, so a missing
                // conversion leaves no blank row.
                if (fiatText.isNotBlank()) {
                    ConfirmRow(stringResource(2131821375), "\$" + fiatText)
                }
                // amountSatoshis is scaled by eight decimal places, so 150000 prints as
                // "0.00150000" before the unit suffix; Locale.US keeps the decimal separator a
                // dot.
                ConfirmRow(
                    stringResource(2131821411),
                    String.format(Locale.US, "%.8f DGB", BigDecimal.valueOf(amountSatoshis, 8)),
                )
                Spacer(Modifier.height(8.dp))
                HorizontalDivider()
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(2131821428),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(20.dp))
                // Both buttons take weight 1f, so they split the row's width equally after the
                // 12dp gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // primaryAction drives the outlined Cancel button and secondaryAction the OK
                    // button; both are cast to the lambdas the mode-0 constructor stored.
                    OutlinedButton(
                        onClick = primaryAction as () -> Unit,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    Button(
                        onClick = secondaryAction as () -> Unit,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                    ) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
            else -> Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Mode 1 reaches this else branch; this column takes all the width the right-hand
                // column leaves.
                Column(Modifier.weight(1f)) {
                    // address holds the first string of the mode-1 constructor; it is uppercased
                    // with Locale.ROOT so the result does not depend on the device language.
                    Text(
                        stringResource(2131821544, address.uppercase(Locale.ROOT)),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Text(
                        amountText,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
                    )
                }
                Column(horizontalAlignment = Alignment.End) {
                    // primaryAction holds the mode-1 subtitle, printed after fiatText with a
                    // percent sign, so "1.20" and "+3" give "1.20 +3%"; the packed colour in
                    // amountSatoshis is reinterpreted as an unsigned 64-bit value, the form
                    // Color(ULong) takes.
                    Text(
                        "$fiatText ${primaryAction as String}%",
                        color = Color(amountSatoshis.toULong()),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    )
                    // secondaryAction holds the mode-1 label and is passed as the format argument
                    // of the string resource.
                    Text(
                        stringResource(2131821545, secondaryAction as String),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}
