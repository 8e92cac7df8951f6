/*
 * Renders the node settings category as one lazy-list item: a wallet switch and a node guide link,
 * plus a node entry form, a serving status line and an address switch that appear only while the
 * wallet is on. All state comes from the caller as MutableState, and this code never writes
 * walletEnabled, addressEnabled, savedNode or the serving values. Every change goes through the
 * view model or the helper callbacks. Only the typed node text and its error flag are held
 * locally.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppColors
import io.calmetia.service.PeerServingState

/**
 * An extension on LazyListScope, so it is called inside a lazy list's content block; each call
 * adds exactly one item.
 */
internal fun LazyListScope.WalletConfigSection(
    viewModel: SettingsViewModel,
    walletEnabled: MutableState<Boolean>,
    context: Context,
    addressEnabled: MutableState<Boolean>,
    savedNode: MutableState<String>,
    onSelectNode: () -> Unit,
    servingState: MutableState<PeerServingState>,
    servingDetail: MutableState<String?>,
) {
    item {
        SettingsCategory(stringResource(R.string.settings_node_category)) {
            // Wallet toggle
            MenuItem(
                icon = Icons.Filled.Dns,
                iconTint = AppColors.primary,
                title = stringResource(R.string.settings_wallet),
                subtitle = stringResource(R.string.settings_wallet_subtitle),
                onClick = { viewModel.setCustomNodeEnabled(!walletEnabled.value) },
            ) {
                // The row tap sends the inverse of the current value and the switch sends its new
                // checked value, so both reach setCustomNodeEnabled; with the wallet off, either
                // one requests true.
                Switch(
                    checked = walletEnabled.value,
                    onCheckedChange = { viewModel.setCustomNodeEnabled(it) },
                )
            }

            SettingsDivider()

            MenuItem(
                icon = Icons.Filled.MenuBook,
                iconTint = AppColors.primary,
                title = stringResource(R.string.settings_custom_node),
                subtitle = stringResource(R.string.settings_custom_node_subtitle),
                onClick = { openNodeGuide(context) },
            ) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }

            // Custom node inputs, status and the address row — shown only when enabled
            if (walletEnabled.value) {
                SettingsDivider()

                // Keyed on savedNode.value, so a new saved node resets the field and drops unsaved
                // typing. Both states sit inside the walletEnabled branch, so turning the wallet
                // off and on also resets them.
                val customNode = remember(savedNode.value) { mutableStateOf(savedNode.value) }
                val showError = remember { mutableStateOf(false) }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    TextButton(onClick = onSelectNode) {
                        Text(stringResource(R.string.settings_custom_node_browse))
                    }

                    // Each edit clears the error, so the message only refers to the last save
                    // attempt and disappears once the user starts correcting the text.
                    OutlinedTextField(
                        value = customNode.value,
                        onValueChange = {
                            customNode.value = it
                            showError.value = false
                        },
                        label = { Text(stringResource(R.string.settings_custom_node_label)) },
                        placeholder = { Text(stringResource(R.string.settings_custom_node_hint)) },
                        isError = showError.value,
                        singleLine = true,
                    )

                    if (showError.value) {
                        Text(
                            text = stringResource(R.string.settings_custom_node_error),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // saveCustomNode reports whether it accepted the text: false sets showError
                    // and true clears it, so a rejected entry keeps the message until the next
                    // edit or save.
                    TextButton(onClick = {
                        showError.value = !viewModel.saveCustomNode(customNode.value)
                    }) {
                        Text(stringResource(R.string.settings_custom_node_save))
                    }

                    // Status line: text and colour per serving state
                    val (statusText, statusColor) = when (servingState.value.ordinal) {
                        // Branches follow PeerServingState's declaration order by ordinal, so
                        // reordering its constants changes these labels. Ordinal 0 yields empty
                        // text, which hides the line below, and any ordinal past 3 throws.
                        0 -> "" to MaterialTheme.colorScheme.onSurfaceVariant
                        1 -> stringResource(R.string.settings_sync_now_running) to MaterialTheme.colorScheme.onSurfaceVariant
                        2 -> stringResource(R.string.settings_sync_pending) to Color(AppColors.success.toULong())
                        3 -> stringResource(R.string.settings_sync_failed) to Color(0xFFFFCC66)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    if (statusText.isNotEmpty()) {
                        // A null detail adds nothing; otherwise the detail follows a middle dot
                        // padded by two spaces, so status "S" with detail "D" shows as "S  ·  D".
                        val detail = servingDetail.value?.let { "  \u00b7  $it" } ?: ""
                        Text(
                            text = statusText + detail,
                            color = statusColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }

                SettingsDivider()

                // A row tap runs ToggleAction with addressEnabled itself, while the switch passes
                // its new checked value to BooleanSettingCallback.
                MenuItem(
                    icon = Icons.Filled.Shield,
                    iconTint = AppColors.primary,
                    title = stringResource(R.string.settings_address),
                    subtitle = stringResource(R.string.settings_address_subtitle),
                    onClick = { ToggleAction(viewModel, addressEnabled, 3).invoke() },
                ) {
                    Switch(
                        checked = addressEnabled.value,
                        onCheckedChange = { BooleanSettingCallback(viewModel, 2).invoke(it) },
                    )
                }
            }
        }
    }
}
