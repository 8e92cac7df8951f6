/*
 * Renders a settings category with two action rows for connection status and routing. The first
 * row's subtitle text and color follow the current ConnectionStatus. Each row pairs a
 * SettingsRowClick and a SettingsRowTrailing that share the same MutableState and the same index,
 * 0 for connection and 1 for route, so the tap handler and the trailing content work on the same
 * state.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AltRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.status.ConnectionStatus
import app.support.AppColors

@Composable
internal fun SyncStatusSettingsItem(
    viewModel: SettingsViewModel,
    connectionActionState: MutableState<Boolean>,
    routeActionState: MutableState<Boolean>,
    connectionStatus: MutableState<ConnectionStatus>,
) {
    SettingsCategory(stringResource(2131821139)) {
        // Error and Warning pass their message into the format string. The other states use fixed
        // text.
        val statusText = when (val status = connectionStatus.value) {
            is ConnectionStatus.Idle -> stringResource(2131821155)
            is ConnectionStatus.Connected -> stringResource(2131821157)
            is ConnectionStatus.Connecting -> stringResource(2131821154)
            is ConnectionStatus.Error -> stringResource(2131821153, status.message)
            is ConnectionStatus.Warning -> stringResource(2131821156, status.message)
        }
        // Connected and Connecting share the accent color. Idle falls through to the secondary
        // color.
        val statusColor = when (connectionStatus.value) {
            is ConnectionStatus.Error -> AppColors.Error
            is ConnectionStatus.Warning -> AppColors.Warning
            is ConnectionStatus.Connected, is ConnectionStatus.Connecting -> AppColors.Accent
            else -> AppColors.secondary
        }
        SettingsActionRow(
            s0.e_2.k(),
            Color(0xFF7C4DFF),
            stringResource(2131821152),
            statusText,
            remember(viewModel, connectionActionState) { SettingsRowClick(viewModel, connectionActionState, 0) },
            statusColor,
        ) {
            SettingsRowTrailing(viewModel, connectionActionState, 0)
        }
        // No status color is passed here, so this row's subtitle uses SettingsActionRow's default
        // color instead of reflecting the connection state.
        SettingsActionRow(
            Icons.Filled.AltRoute,
            Color(0xFF26A69A),
            stringResource(2131821125),
            stringResource(2131821126),
            remember(viewModel, routeActionState) { SettingsRowClick(viewModel, routeActionState, 1) },
        ) {
            SettingsRowTrailing(viewModel, routeActionState, 1)
        }
    }
}
