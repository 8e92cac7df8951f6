/*
 * Turns a bottom-bar destination into one of the bar's slots. invoke runs content through
 * runComposable with the given composer. content resolves the destination's label string once,
 * then draws either an Icon that uses the label as its description or a Text of the label.
 */
package app.destination

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.settings.runComposable
import io.calmetia.R

/** A bottom-bar item's parts, as the bar's composable lambdas: [kind] 0 draws the [destination]'s icon, 1 its label. */
class DestinationIconLambda(private val destination: Destination, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { content() }

    @Composable
    private fun content() {
        // Resolved before the kind switch because both branches use it: as the label text, or as
        // the icon's content description.
        val label = stringResource(
            when (destination) {
                // Matching is by identity against the objects, so WalletDestination and any other
                // destination, such as AppDestination.AssetBrowser, get the wallet string and
                // icon.
                ActivityDestination -> R.string.nav_activity
                HubDestination -> R.string.nav_hub
                ToolsDestination -> R.string.nav_tools
                PreferencesDestination -> R.string.nav_preferences
                else -> R.string.nav_wallet
            }
        )
        // Any kind other than 0 draws the label, so 1 and unexpected values look the same.
        when (kind) {
            0 -> Icon(
                imageVector = when (destination) {
                    ActivityDestination -> Icons.Filled.History
                    HubDestination -> Icons.Filled.Forum
                    ToolsDestination -> Icons.Filled.Build
                    PreferencesDestination -> Icons.Filled.Settings
                    else -> Icons.Filled.AccountBalanceWallet
                },
                contentDescription = label
            )
            else -> Text(label)
        }
    }
}
