/*
 * Supplies the LazyListScope content of the node settings list. invoke adds five items in a fixed
 * order, each backed by its own lambda object that receives only the values and state holders its
 * section needs. No item keys are given, so items are identified by position, and reordering these
 * calls changes which slot each section occupies. hostPortState is handed to both the second and
 * the third item, so those two sections share one value.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import net.velbevan.CustomNode
import java.text.NumberFormat

/** Content of the node settings list: one item per section. */
class NodeSettingsScreenContent(
    private val spacing: Float,
    private val timeoutMillis: Long,
    private val viewModel: SettingsViewModel,
    private val theme: ImageVector,
    private val context: Context,
    private val label: String,
    private val numberFormat: NumberFormat,
    private val onRefresh: () -> Unit,
    private val hostState: MutableState<Boolean>,
    private val nodeState: MutableState<Boolean>,
    private val syncState: MutableState<app.status.ConnectionStatus>,
    private val hostPortState: MutableState<Any?>,
    private val balanceState: MutableState<Any?>,
    private val feeState: MutableState<Any?>,
    private val amountState: MutableState<Any?>,
    private val addressState: MutableState<Any?>,
    private val statusState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val actionState: MutableState<String>,
    private val nodeCountState: MutableState<io.calmetia.service.PeerServingState>,
    private val progressState: MutableState<String?>,
) : Function1<LazyListScope, Unit> {
    /**
     * Runs whenever the LazyColumn rebuilds its content, creating fresh section objects each time
     * instead of reusing earlier ones.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val syncStatusItem = SyncStatusSettingsLambda(
            viewModel,
            hostState,
            nodeState,
            syncState,
            1,
        )
        lazyListScope.item(content = syncStatusItem)
        lazyListScope.item(
            content = SyncStatsLambda(
                spacing,
                theme,
                timeoutMillis,
                label,
                hostPortState,
                balanceState,
                0,
            ),
        )
        // CollectorDelegate is used twice through different constructors: this one receives the
        // number format and the fee and host-port states, and the next receives the amount and
        // address states.
        lazyListScope.item(
            content = CollectorDelegate(
                numberFormat,
                feeState,
                hostPortState,
                0,
            ),
        )
        lazyListScope.item(
            content = CollectorDelegate(
                amountState,
                numberFormat,
                addressState,
            ),
        )
        val settingsItem = SettingsScreenContent2(
            viewModel,
            statusState,
            context,
            errorState,
            actionState,
            onRefresh,
            nodeCountState,
            progressState,
            1,
        )
        lazyListScope.item(content = settingsItem)
    }
}
