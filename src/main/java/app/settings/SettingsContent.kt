/*
 * Builds the settings category as a column of menu rows for the node PIN, status, auto-close
 * duration and wallet saving. The caller owns all state, passed in as plain values or
 * MutableState, and this content recomposes when that state changes. The only state kept locally
 * is whether the auto-close menu is open. Choices reach storage through SettingsViewModel calls,
 * while the PIN row only sets nodePinDialogOpen for whatever reads that state.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Pin
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.support.AppColors

/** App settings category. */
@Composable
fun SettingsContent(
    statusEnabled: Boolean,
    autoCloseOptions: List<Pair<Long, String>>,
    autoCloseEnabled: MutableState<Boolean>,
    viewModel: SettingsViewModel,
    nodePinDialogOpen: MutableState<Boolean>,
    autoCloseSelectedId: MutableState<Long>,
) {
    // Rows appear in the order written, with ListSectionEnd between each pair.
    SettingsCategory(stringResource(R.string.title_settings)) {
        // Node Pin Settings
        MenuItem(
            icon = Icons.Default.Pin,
            iconTint = AppColors.primary,
            title = stringResource(R.string.transfer_node_pin),
            subtitle = stringResource(R.string.transfer_node_pin_desc),
            onClick = remember { { nodePinDialogOpen.value = true } },
        )
        ListSectionEnd()
        // The switch only mirrors statusEnabled because its onCheckedChange is null and it takes
        // no input, so the row changes only when the caller passes a new value.
        MenuItem(
            icon = s0.j.j(),
            iconTint = AppColors.secondary,
            title = stringResource(R.string.settings_status),
            subtitle = if (statusEnabled) {
                stringResource(R.string.settings_status_enabled)
            } else {
                stringResource(R.string.settings_status_disabled)
            },
            onClick = remember { {} },
            leadingContent = {
                Switch(checked = statusEnabled, onCheckedChange = null)
            },
        )
        ListSectionEnd()
        // Auto-close Wallet (opens duration picker menu)
        val autoCloseDialogOpen = remember { mutableStateOf(false) }
        // The first option whose id equals the selected one supplies the subtitle. With options
        // (60, "1 min") and (300, "5 min"), id 300 gives "5 min", while id 0 matches none and
        // falls back to the off text.
        val autoCloseLabel = autoCloseOptions.find { it.first == autoCloseSelectedId.value }
            ?.second
            ?: stringResource(R.string.settings_auto_close_off)

        // The Box anchors the DropdownMenu to this row so the menu opens at it.
        Box {
            MenuItem(
                icon = Icons.Default.Timer,
                iconTint = Color(0xFFFF9800).value.toLong(),
                title = stringResource(R.string.restore_wallet_auto_close),
                subtitle = autoCloseLabel,
                onClick = remember { { autoCloseDialogOpen.value = true } },
            )
            // The menu shows while autoCloseDialogOpen is true, and a tap outside sets it back to
            // false.
            DropdownMenu(
                expanded = autoCloseDialogOpen.value,
                onDismissRequest = remember { { autoCloseDialogOpen.value = false } },
                modifier = Modifier.background(Color(0xFF1A2742)),
            ) {
                // The shared id is set before the view model call so the subtitle shows the new
                // label on the next composition, and the menu closes last.
                autoCloseOptions.forEach { (seconds, label) ->
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = {
                            autoCloseSelectedId.value = seconds
                            viewModel.setAutoCloseSeconds(seconds)
                            autoCloseDialogOpen.value = false
                        },
                    )
                }
            }
        }
        // The save row's click handler is remembered per state object and view model but reads
        // autoCloseEnabled.value at tap time, so it passes the current switch setting to
        // setPinWipeAfterN.
        ListSectionEnd()
        // Save Wallet (sweep to node/saw pattern)
        MenuItem(
            icon = Icons.Default.DeleteSweep,
            iconTint = AppColors.accent,
            title = stringResource(R.string.transfer_save_wallet, 10),
            subtitle = if (autoCloseEnabled.value) {
                // The title and this subtitle both format their strings with the same count of 10.
                stringResource(R.string.wallet_saw_pattern, 10)
            } else {
                stringResource(R.string.wallet_sweep_to_node)
            },
            onClick = remember(autoCloseEnabled, viewModel) {
                { viewModel.setPinWipeAfterN(autoCloseEnabled.value) }
            },
            leadingContent = {
                Switch(
                    checked = autoCloseEnabled.value,
                    onCheckedChange = { autoCloseEnabled.value = it },
                )
            },
        )
    }
}
