/*
 * Draws a stateless PIN entry screen: a label, a row of six dots showing how many digits the
 * caller's pin holds, an optional message and a 4×3 keypad. It keeps no state of its own. Taps go
 * out through onDigit and onBackspace, and the caller changes pin. The new pin then comes back in
 * on the next recomposition, and that refills the dots.
 */
package app.calmetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calmetia.R
import app.support.AppColors

/**
 * Shared numeric PIN keypad: a centered [label], 6-dot indicators, an optional [message] under the
 * dots (hidden when null), and a 1-2-3 / 4-5-6 / 7-8-9 / _-0-⌫ layout. Stateless — the caller owns
 * [pin] and its mutation.
 */
@Composable
fun PinScreen(
    label: String,
    message: String?,
    pin: String,
    onDigit: (String) -> Unit,
    onBackspace: () -> Unit,
) {
    // Every child, including the dot row, the message and the keypad block, is centred
    // horizontally within the full width.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            label,
            color = Color(0xFF8899AA),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )

        Spacer(Modifier.height(20.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Exactly six dots are always drawn. Dot idx is filled when idx < pin.length, so pin
            // "123" fills dots 0, 1 and 2. A pin longer than six still shows six filled dots,
            // because nothing here trims it.
            repeat(6) { idx ->
                val filled = idx < pin.length
                // A filled dot gets the accent colour for both background and border. An empty dot
                // is transparent with a contrasting border, so only its ring shows.
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(if (filled) Color(AppColors.accent.toULong()) else Color.Transparent)
                        .border(2.dp, if (filled) Color(AppColors.accent.toULong()) else Color(0xFF243352), CircleShape),
                )
            }
        }

        // Optional message (e.g. an error or retry deadline) under the dots.
        if (message != null) {
            // This spacer sits inside the null check, so the extra gap appears only together with
            // the message. Without a message, the dots and keypad are separated only by the 20dp
            // spacer that follows.
            Spacer(Modifier.height(10.dp))
            Text(
                message,
                color = Color(AppColors.warning.toULong()),
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Spacer(Modifier.height(20.dp))

        // The empty string in the bottom row is a placeholder key, so "0" stays in the middle
        // column under "8".
        val keys = listOf(
            listOf("1", "2", "3"),
            listOf("4", "5", "6"),
            listOf("7", "8", "9"),
            listOf("", "0", "⌫"),
        )
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            keys.forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each cell takes weight 1f, so the three cells share the row width equally
                    // and the 52dp circle is centred in its cell.
                    row.forEach { key ->
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                            // An empty key becomes a 52dp spacer with no click, which keeps the
                            // bottom row the same height as the others. "⌫" calls onBackspace. Any
                            // other key passes its own label to onDigit, so the caller receives
                            // strings "0" through "9".
                            when (key) {
                                "" -> Spacer(Modifier.size(52.dp))
                                "⌫" -> Box(
                                    modifier = Modifier
                                        .size(52.dp)
                                        .clip(CircleShape)
                                        .clickable { onBackspace() },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The icon carries no visible text, so the string resource
                                    // supplies its accessibility label.
                                    Icon(
                                        Icons.AutoMirrored.Filled.Backspace,
                                        contentDescription = stringResource(R.string.action_backspace),
                                        modifier = Modifier.size(22.dp),
                                        tint = Color(0xFF8899AA),
                                    )
                                }
                                else -> Box(
                                    modifier = Modifier
                                        .size(52.dp)
                                        .clip(CircleShape)
                                        .background(Color(0xFF243352))
                                        .border(1.dp, Color(0xFF3A4F6A), CircleShape)
                                        .clickable { onDigit(key) },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(key, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Medium)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
