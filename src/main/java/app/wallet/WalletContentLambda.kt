/*
 * Draws a wallet notice about an AbandonedBand, or hands the band to showSectionDivider. For
 * contentKind 0 it builds a card with an icon and title row, one sentence describing the band's
 * range, and a button that calls onTap. Every other kind delegates with the same band and
 * callback. The range sentence is one of two localized phrases, nested inside a third formatted
 * string.
 */
package app.wallet
import x1.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sync.AbandonedBand
import app.theme.ActionButtonColor
import io.calmetia.ui.wallet.formatGrouped
import io.calmetia.ui.wallet.showSectionDivider

class WalletContentLambda(
    private val band: AbandonedBand,
    private val onTap: () -> Unit,
    private val contentKind: Int
) {
    @Composable
    operator fun invoke() {
        when (contentKind) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = s0.f_2.j(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFFFFCC66),
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = stringResource(2131821538),
                            color = Color(0xFFFFD580),
                            style = MaterialTheme.typography.titleSmall.copy(fontWeight = x1.k.V),
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    // The bounded text needs a known low of at least 1 that is not above high;
                    // otherwise only the upper edge is shown, as high + 1. For example, low 500
                    // and high 999 give Between of 500 and 999, while low 1200 and high 999 give
                    // Below with 1000.
                    val display = when {
                        !band.lowKnown || band.low < 1 || band.low > band.high -> {
                            // formatGrouped receives a Long here because of the 1L addend.
                            Below(watermark = formatGrouped(band.high + 1L))
                        }
                        else -> {
                            Between(
                                low = formatGrouped(band.low),
                                high = formatGrouped(band.high)
                            )
                        }
                    }
                    // The phrase picked here becomes the format argument of the outer string
                    // below, so the two resources must keep matching placeholders.
                    val text = when (display) {
                        is Between -> stringResource(2131821536, display.low, display.high)
                        is Below -> stringResource(2131821535, display.watermark)
                    }
                    Text(
                        text = stringResource(2131821534, text),
                        color = Color(0xFFE0E0E0),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(8.dp))
                    // The card keeps no state; the button only forwards the click to onTap.
                    Button(
                        onClick = onTap,
                        colors = ButtonDefaults.buttonColors(containerColor = ActionButtonColor),
                    ) {
                        Text(stringResource(2131821537))
                    }
                }
            }
            else -> {
                // Any contentKind other than 0 reaches this branch, negative values included.
                showSectionDivider(band, onTap)
            }
        }
    }
}
