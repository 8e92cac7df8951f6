/*
 * Draws one part of the settings screen, chosen by caseIndex: each value from 0 to 9 renders a
 * fixed block, and any other value falls back to a single accented text line. Indices 1, 3 and 4
 * reuse other blocks by calling the function again with a fixed index: 1 wraps block 5 in a card,
 * 3 puts block 0 under a category titled from settings_about, and 4 puts block 2 under a security
 * category. Each chain ends after one nested call. The version argument also serves as general
 * display text: blocks 2, 5 and 8 show it after a v prefix, while block 6, block 7 and the
 * fallback show it verbatim.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BuildCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.SelectableCardContent
import app.ui.theme.AccentColor
import app.ui.theme.ErrorColor
import io.calmetia.R

/**
 * Building blocks of the settings screen; [caseIndex] selects the block to draw.
 */
@Composable
internal fun settingsScreenContent(version: String, caseIndex: Int) {
    // Each branch emits its composables straight into the caller's layout, so blocks 0, 2 and 8,
    // which have no Column or Row of their own, rely on the enclosing container to stack them.
    when (caseIndex) {
        // Six resource-labelled rows with a Divider between each pair and none after the last,
        // giving five dividers.
        0 -> {
            ToggleSection(
                stringResource(R.string.settings_bip39_wordlist),
                stringResource(R.string.settings_bip39_subtitle),
                stringResource(R.string.settings_bip39_description),
            )
            Divider()

            // Only this row takes a value that is not a resource: version is the second argument,
            // between the title and the subtitle resource.
            ToggleSection(
                stringResource(R.string.settings_version),
                version,
                stringResource(R.string.settings_version_subtitle),
            )
            Divider()

            ToggleSection(
                stringResource(R.string.settings_network),
                stringResource(R.string.settings_network_subtitle),
                stringResource(R.string.settings_network_credit),
            )
            Divider()

            ToggleSection(
                stringResource(R.string.settings_onion),
                stringResource(R.string.settings_onion_value),
                stringResource(R.string.settings_onion_url),
            )
            Divider()

            ToggleSection(
                stringResource(R.string.settings_account),
                stringResource(R.string.settings_account_value),
                stringResource(R.string.settings_account_path),
            )
            Divider()

            ToggleSection(
                stringResource(R.string.settings_address_type),
                stringResource(R.string.settings_address_type_value),
                stringResource(R.string.settings_address_type_description),
            )
        }
        // A card with a fixed corner radius and a fixed dark container color. Its content is block
        // 5, so any change to block 5 also appears here.
        1 -> {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFF1A2742)),
            ) {
                settingsScreenContent(version, 5)
            }
        }
        // Three icon rows separated by two dividers. The first row prefixes version with v, so
        // "2.1.0" reads "v2.1.0".
        2 -> {
            ToggleSectionWithIcon(
                Icons.Filled.BuildCircle,
                Color(0xFF4CAF50),
                stringResource(R.string.settings_verified_build),
                "v$version",
            )

            Divider()

            ToggleSectionWithIcon(
                Icons.Filled.Security,
                AccentColor,
                stringResource(R.string.settings_security),
                stringResource(R.string.settings_security_subtitle),
            )

            Divider()

            ToggleSectionWithIcon(
                Icons.Filled.Memory,
                Color(0xFF8899AA),
                stringResource(R.string.settings_memory),
                stringResource(R.string.settings_memory_subtitle),
            )
        }
        // Nests block 0 under a category titled from settings_about. Block 0 never calls this
        // function, so the nesting stops here.
        3 -> {
            SettingsCategory(stringResource(R.string.settings_about)) {
                settingsScreenContent(version, 0)
            }
        }
        // Nests block 2 under a category titled from settings_security. Block 2 makes no further
        // calls to this function.
        4 -> {
            SettingsCategory(stringResource(R.string.settings_security)) {
                settingsScreenContent(version, 2)
            }
        }
        // A centered header: a 64 dp image, then the name, the version and the tagline, with every
        // gap fixed at 6 dp by spacedBy.
        5 -> {
            Column(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // app logo drawable
                Image(
                    painter = painterResource(2131230857),
                    contentDescription = "CalmeTia",
                    modifier = Modifier.size(64.dp),
                )

                Text(
                    text = "CalmeTia Wallet",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )

                Text(
                    text = "v$version",
                    color = AccentColor,
                    style = MaterialTheme.typography.bodyMedium,
                )

                Text(
                    text = stringResource(R.string.settings_tagline),
                    color = Color(0xFF8899AA),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // An error line in which the text beside the icon is version verbatim, with no prefix.
        6 -> {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = "Error",
                    modifier = Modifier.size(22.dp),
                    tint = ErrorColor,
                )
                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = version,
                    color = ErrorColor.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // An info panel: a resource title, then version verbatim as the value, then a resource
        // note in a fixed highlight color.
        7 -> {
            Column(modifier = Modifier.padding(14.dp)) {
                Text(
                    text = stringResource(R.string.settings_bip39_info_title),
                    color = Color(0xFF8FA1B8),
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(modifier = Modifier.height(6.dp))

                Text(
                    text = version,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.settings_bip39_info_english_only),
                    color = Color(0xFFFFCC66),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // A footer: a 16 dp gap above one full-width line that joins the fixed label, a v and
        // version.
        8 -> {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "CalmeTia Wallet v$version",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                color = Color(0xFF546E7A),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Wraps SelectableCardContent, called with index 6, in a SelectionContainer so that the
        // text it shows can be selected.
        9 -> {
            SelectionContainer {
                SelectableCardContent(version, 6)
            }
        }
        else -> {
            // The fallback for every index outside 0 to 9, including negatives: one padded line
            // that shows version verbatim in the accent color.
            val modifier = Modifier.padding(12.dp)
            // copy returns a new style with Medium weight and leaves the theme's bodySmall
            // unchanged.
            val subtitleStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium)
            Text(
                text = version,
                modifier = modifier,
                color = AccentColor,
                style = subtitleStyle,
            )
        }
    }
}
