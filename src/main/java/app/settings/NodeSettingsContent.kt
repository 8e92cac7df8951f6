/*
 * Lays out the node settings screen body as a full-size LazyColumn, inset by the scaffold padding
 * plus 16 dp on each side, with 12 dp vertical content padding and 12 dp between items. The
 * item-building lambda is a NodeSettingsScreenContent instance that receives every parameter
 * except paddingValues. It is held with remember, so it is built again only when one of its keys
 * changes. The MutableState parameters are passed through untouched; they are read and written in
 * the section lambdas that NodeSettingsScreenContent creates.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import net.velbevan.CustomNode
import java.text.NumberFormat

/**
 * Scaffold body of the node settings screen: a padded [LazyColumn] whose
 * sections are built by [NodeSettingsScreenContent].
 */
@Composable
fun NodeSettingsContent(
    paddingValues: PaddingValues,
    spacing: Float,
    timeoutMillis: Long,
    viewModel: SettingsViewModel,
    theme: ImageVector,
    context: Context,
    label: String,
    numberFormat: NumberFormat,
    onRefresh: () -> Unit,
    syncState: MutableState<app.status.ConnectionStatus>,
    hostState: MutableState<Boolean>,
    nodeState: MutableState<Boolean>,
    hostPortState: MutableState<Any?>,
    balanceState: MutableState<Any?>,
    feeState: MutableState<Any?>,
    amountState: MutableState<Any?>,
    addressState: MutableState<Any?>,
    statusState: MutableState<Boolean>,
    actionState: MutableState<String>,
    nodeCountState: MutableState<io.calmetia.service.PeerServingState>,
    progressState: MutableState<String?>,
    errorState: MutableState<Boolean>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 16.dp),
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(
            syncState,
            viewModel,
            hostState,
            nodeState,
            theme,
            timeoutMillis,
            label,
            hostPortState,
            spacing,
            balanceState,
            feeState,
            numberFormat,
            amountState,
            addressState,
            statusState,
            context,
            actionState,
            onRefresh,
            nodeCountState,
            progressState,
            errorState,
        ) {
            // Arguments are positional and their order differs from this function's parameter
            // list: hostState and nodeState come before syncState, and errorState comes before
            // actionState. Change this call only together with the constructor.
            NodeSettingsScreenContent(
                spacing,
                timeoutMillis,
                viewModel,
                theme,
                context,
                label,
                numberFormat,
                onRefresh,
                hostState,
                nodeState,
                syncState,
                hostPortState,
                balanceState,
                feeState,
                amountState,
                addressState,
                statusState,
                errorState,
                actionState,
                nodeCountState,
                progressState,
            )
        },
    )
}
