/*
 * Renders one fixed forum UI element chosen by an integer code, so callers can emit icons, labels,
 * placeholders and a short feature list through one composable call. Each branch of the when emits
 * its element straight into the caller's composition, returns nothing and keeps no state between
 * calls. Colors come either from the MaterialTheme color scheme or from AppColors values, and a
 * few texts come from string resources looked up by integer id.
 */
package app.hub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.AppColors

/**
 * Small fixed pieces of the forum screens (icons, labels, placeholders),
 * picked by [kind]; any kind above 28 shows the bold single-line title.
 */
@Composable
fun ForumSlot(kind: Int) {
    when (kind) {
        // Kind 20 draws this same white-tinted back icon; kind 9 draws it without a tint, so it
        // takes the surrounding content color instead.
        0 -> Icon(Y2.t_2.r(), "Back", tint = Color.White)
        1 -> Icon(
            s0.c_2.b(),
            "Dismiss",
            Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onErrorContainer,
        )
        2 -> Text("Channel")
        // The AppColors value is converted to ULong so that Color takes it as Compose's packed
        // color value rather than an ARGB Int; the null content description marks the icon as
        // decorative for accessibility services.
        3 -> Icon(s0.a_2.h(), null, tint = Color(AppColors.accent.toULong()))
        4 -> Icon(s0.a_2.g(), null, Modifier.size(18.dp), tint = Color(AppColors.accent.toULong()))
        5 -> Text("Title")
        6 -> Text("What's this thread about?")
        7 -> Text("Content")
        8 -> Text("DigiRunner Leaderboard")
        9 -> Icon(Y2.t_2.r(), "Back")
        10 -> Text("New Thread", color = Color.White, fontWeight = FontWeight.Bold)
        11 -> Icon(X2.G_2.t(), "New thread", tint = Color.White)
        // A half-dp line tinted with surfaceVariant, so it stays faint against the surface.
        12 -> HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.surfaceVariant)
        13 -> Icon(s0.a_2.i(), null, tint = MaterialTheme.colorScheme.error)
        14 -> Text("Unlink Account?")
        15 -> Text(
            "This will remove your SelnoBex session from this device. Your handle and profile remain on the server. You can log back in with Digi-ID.",
            style = MaterialTheme.typography.bodyMedium,
        )
        // Three FeatureRow calls, each given an icon and a label, stacked with 16 dp of padding
        // around them and 8 dp between rows.
        16 -> Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FeatureRow(Icons.Filled.Tag, "Choose a pseudonymous handle")
            FeatureRow(s0.a_2.h(), "Post and reply in the forum")
            FeatureRow(s0.h_2.l(), "Send and receive DGB tips")
        }
        17 -> Text("Handle")
        18 -> Text("e.g. CalmeTia_Fan")
        19 -> Text(
            "@",
            Modifier.padding(start = 12.dp),
            color = Color(AppColors.secondaryAccent.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        20 -> Icon(Y2.t_2.r(), "Back", tint = Color.White)
        // The placeholder is drawn at half the opacity of onSurfaceVariant, so it reads fainter
        // than text the user has typed.
        21 -> Text(
            "Write a reply\u2026",
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
        )
        22 -> Icon(s0.c_2.b(), "Close", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        23 -> Text("Amount (DGB)")
        24 -> Text("0.00")
        25 -> Text("DGB")
        // Kinds 26 to 28 and the fallback take their text from string resources by raw numeric id,
        // resolved by stringResource against the current configuration. Every unmatched kind
        // reaches the fallback, negative ones included, and gets a white bold 16 sp title cut to
        // one line with an ellipsis.
        26 -> Icon(s0.c_2.b(), stringResource(2131820922), tint = Color.White)
        27 -> Text(stringResource(2131821172))
        28 -> Text(stringResource(2131821171))
        else -> Text(
            stringResource(2131821308),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
