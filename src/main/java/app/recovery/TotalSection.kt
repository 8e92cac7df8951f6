/*
 * Lays out a single row with an icon in a tinted rounded square on the left, then a column with a
 * label over the total. The amount text comes from formatAmount applied to the raw cent value, so
 * the caller passes a Long count of cents rather than a formatted string.
 */
package app.recovery
import x1.*
import u0.g
import u0.l

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * An icon next to the total amount about to be recovered.
 */
@Composable
fun TotalSection(totalCents: Long) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 44 dp square uses the accent colour at 15% opacity with 10 dp corners and centres
        // the 24 dp icon, leaving 10 dp on each side.
        Box(
            Modifier.size(44.dp).background(AccentColor.copy(alpha = 0.15f), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // With no content description, accessibility services skip the icon, and the label and
            // amount texts carry the meaning.
            Icon(
                S6.d_2.y(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AccentColor,
            )
        }
        Spacer(Modifier.width(14.dp))
        Column {
            Text(
                stringResource(R.string.restore_total_to_recover),
                color = LabelColor,
                style = MaterialTheme.typography.l,
            )
            Text(
                formatAmount(totalCents),
                color = Color.c,
                fontWeight = FontWeight.W,
                style = MaterialTheme.typography.g,
            )
        }
    }
}
