/*
 * Renders the recovered balance as a dollar amount when the selection has cents, and a notice
 * below it when the selection is not reachable. Either text can appear without the other.
 */
package app.recovery
import x1.*
import u0.k
import u0.l

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chain.SelectionResult

@Composable
internal fun BalanceSection(totals: SelectionResult) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (totals.hasCents()) {
            // Cents are split into whole dollars and a two-digit remainder. For example, 123456
            // gives 1234 and 56, which format with a grouping separator as $1,234.56.
            val whole = totals.cents / 100
            val frac = (totals.cents % 100).toInt()
            val formatted = "$" + "%,d.%02d".format(whole, frac)
            Text(
                stringResource(R.string.restore_balance_fmt, formatted),
                color = Color.c,
                fontWeight = FontWeight.V,
                style = MaterialTheme.typography.k,
            )
        }
        if (!totals.reachable) {
            // The 6 dp gap is added only when the amount text was drawn above, so a lone notice
            // starts right at the top padding.
            if (totals.hasCents()) {
                Spacer(Modifier.height(6.dp))
            }
            Text(
                stringResource(R.string.restore_balance_unreachable),
                color = SecondaryTextColor,
                style = MaterialTheme.typography.l,
            )
        }
    }
}
