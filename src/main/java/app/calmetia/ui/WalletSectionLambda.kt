/*
 * Builds composable content lambdas that draw a piece of text in one of seven layouts, chosen by
 * an integer kind from 0 to 6. Any other kind, negatives included, falls through to a plain styled
 * Text. Calling walletSectionText composes nothing by itself. The text is drawn only when the
 * returned lambda is invoked inside a composition, for example when it is passed as a slot to
 * another composable.
 */
package app.calmetia.ui
import x1.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.g_2
import theme.SoftGreen

// Content slot that shows the given text in one of several styles, chosen by kind.
fun walletSectionText(text: String, kind: Int): @Composable () -> Unit = {
    when (kind) {
        // Kind 0 is the bare text, with no modifier or padding.
        0 -> Text(text, color = Color.c, fontWeight = FontWeight.W)
        1 -> Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.z,
            style = MaterialTheme.typography.o,
        )
        // Kind 2 puts a 16dp account icon before the text and draws both in SoftGreen,
        // abbreviating long values.
        2 -> Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.b0,
        ) {
            Icon(Icons.Filled.AccountCircle, contentDescription = null, modifier = Modifier.size(16.dp), tint = SoftGreen)
            // Long values are shortened to their first 10 and last 8 characters
            val shown = if (text.length > 20) text.take(10) + "\u2026" + text.takeLast(8) else text
            // Worked example: a 42-character value becomes 10 characters, one ellipsis and 8
            // characters, which is 19 in total. A value of exactly 20 characters is shown whole,
            // because the test is strictly greater than 20.
            Text(shown, color = SoftGreen, fontWeight = FontWeight.U, style = MaterialTheme.typography.o)
        }
        // Kind 3 is an icon-and-text row that uses the same colour for both, with 10dp padding on
        // every side.
        3 -> Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.b0,
        ) {
            Icon(g_2.m(), contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.z)
            // weight(1f) gives the text all the Row width left after the 16dp icon and the 8dp
            // gap. Long text then wraps within that space instead of taking the icon's room.
            Text(
                text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.z,
                style = MaterialTheme.typography.l,
            )
        }
        // Kind 4 passes the same arguments as kind 1, so the two look the same.
        4 -> Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = MaterialTheme.colorScheme.z,
            style = MaterialTheme.typography.o,
        )
        // Kind 5 uses a fixed ARGB colour instead of a theme colour, and a fixed 18sp line height
        // that applies when the text spans several lines.
        5 -> Text(
            text,
            modifier = Modifier.padding(12.dp),
            color = Color(0xFF8899AA),
            lineHeight = 18.sp,
            style = MaterialTheme.typography.l,
        )
        // fillMaxWidth is needed for TextAlign.Center to centre the text across the whole
        // available width. Without it, the Text is only as wide as its content.
        6 -> Text(
            text,
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            color = SoftGreen,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.k.copy(fontSize = 14.sp, fontWeight = FontWeight.U),
        )
        else -> Text(
            text,
            color = MaterialTheme.colorScheme.q,
            style = MaterialTheme.typography.k.copy(fontSize = 13.sp, fontWeight = FontWeight.U),
        )
    }
}
