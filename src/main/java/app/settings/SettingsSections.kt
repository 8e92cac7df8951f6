/*
 * Draws read-only information rows for the settings screen. Neither row takes a click, so they
 * only show the values the caller passes in. Both rows use the same 16 dp padding as the clickable
 * rows in SettingsRows. Divider reuses SettingsRowDivider, so these rows can sit between the
 * clickable ones in one category card.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support.AppColors

// The about/security rows of the settings screen (settingsScreenContent).

/** An information row: title, its value (accented) and a detail line. */
@Composable
fun ToggleSection(title: String, value: String, detail: String) {
    // The three lines stack with no icon. The value uses the accent colour and the detail uses the
    // secondary text colour, both unpacked from AppColors' packed Long form.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
        Text(value, color = Color(AppColors.accent.toULong()), style = MaterialTheme.typography.bodyMedium)
        Text(detail, color = Color(AppColors.secondaryText.toULong()), style = MaterialTheme.typography.bodySmall)
    }
}

/** An information row with a tinted icon: title and its value. */
@Composable
fun ToggleSectionWithIcon(icon: ImageVector, tint: Color, title: String, value: String) {
    // The icon is 24 dp, like SettingsLinkRow's, rather than SettingsItemRow's 36 dp badge. The
    // text column has no weight, so it takes only its text's width.
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(24.dp), tint = tint)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
            Text(value, color = Color(AppColors.secondaryText.toULong()), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The line between two rows. */
@Composable
fun Divider() = SettingsRowDivider()
