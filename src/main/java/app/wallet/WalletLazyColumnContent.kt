/*
 * Fills the wallet list by handing items to the scope through g0.g_2.a0 in a fixed order. The
 * order is the overview section, an optional notice banner, optional view-model, sync-warning,
 * setup and theme-dependent items, the action buttons, sync progress, search and filter, and a
 * header. Either an empty placeholder or the transaction rows come last. Every condition reads the
 * .value of its state holder when invoke runs, so the set of items follows those values on each
 * call. Transaction rows are delegated to TransactionItemContent, together with the selection
 * callback and the detail and info states.
 */
package app.wallet
import y0.*

import app.common.NoticeBannerItem
import app.common.UnmatchedBranchException
import app.components.ActionButtonsItem
import app.components.ItemContentType
import app.components.ServiceStateItem
import app.components.SyncProgressItem
import app.list.SearchFilterItem
import app.notice.SyncNotice
import app.overview.TransactionKey
import app.overview.WalletOverviewSection
import app.sync.SyncStatus
import app.util.IndexedKey
import io.calmetia.core.model.SyncStage
import io.calmetia.service.ServiceState
import io.calmetia.ui.wallet.WalletViewModel

class WalletLazyColumnContent(
    val viewModel: WalletViewModel,
    val onAction: q6.a_2,
    val onAlertAction: q6.a_2,
    val onThemeChange: q6.a_2,
    val onOpen: q6.a_2,
    val onCopy: q6.a_2,
    val onShare: q6.a_2,
    val onDelete: q6.a_2,
    val onSelect: q6.c_2,
    val balanceState: y0.W_2,
    val feeState: y0.W_2,
    val rateState: y0.W_2,
    val syncState: y0.W_2,
    val progressState: y0.W_2,
    val alertsState: y0.W_2,
    val pendingState: y0.W_2,
    val hasPendingState: y0.W_2,
    val dismissedState: y0.W_2,
    val showSyncWarning: y0.W_2,
    val showSetup: y0.W_2,
    val themeState: y0.W_2,
    val searchState: y0.W_2,
    val filterState: y0.W_2,
    val itemsState: y0.W_2,
    val detailsState: y0.W_2,
    val infoState: y0.W_2,
    val enabled: Boolean
) : q6.c_2 {

    override fun invoke(it: Any?): Any? {
        val scope = it as g0.g_2
        val overview = WalletOverviewSection(
            viewModel,
            enabled,
            onAction,
            balanceState,
            feeState,
            rateState,
            syncState,
            progressState,
            alertsState,
            pendingState
        )
        g0.g_2.a0(scope, G0.b_2(overview, true, 285828488))
        // A banner needs a non-null notice, a non-null key, and a key that is absent from the
        // dismissed set.
        val alert = hasPendingState.value as SyncNotice?
        val dismissed = dismissedState.value as Set<Any?>
        var alertKey: NoticeBanner? = null
        if (alert != null) {
            val key = alert.key
            if (key != null && !dismissed.contains(key)) {
                // The first notice kind has no banner.
                when (key.ordinal) {
                    0 -> {}
                    1 -> alertKey = NoticeBanner(key, null, 2131820929)
                    // Ordinal 1 has no first id and ordinal 2 has both; any ordinal above 2 throws
                    // UnmatchedBranchException(0), so a new key kind needs its own branch.
                    2 -> alertKey = NoticeBanner(key, 2131820931, 2131820930)
                    else -> throw UnmatchedBranchException(0)
                }
            }
        }
        if (alertKey != null) {
            g0.g_2.a0(scope, G0.b_2(NoticeBannerItem(alertKey, 15), true, 1077747574))
        }
        // The fee is compared after toLong, so a Double fee of 0.5 becomes 0 and still counts as
        // zero.
        if (showSyncWarning.value as Boolean && (syncState.value as SyncStatus).stage == SyncStage.Synced &&
            (feeState.value as Number).toLong() == 0L
        ) {
            g0.g_2.a0(scope, G0.b_2(ViewModelItem(viewModel, 0), true, -462520541))
        }
        val abandoned = (syncState.value as SyncStatus).warning
        if (abandoned != null) {
            g0.g_2.a0(scope, G0.b_2(SyncWarningItem(abandoned, onAlertAction, 1), true, 1365852995))
        }
        if (showSetup.value as Boolean) {
            g0.g_2.a0(scope, G0.b_2(ViewModelItem(viewModel, 1), true, -171894566))
        }
        // The same theme value is compared with DARK here and with SERVING below, which places the
        // two items at different positions in the list.
        if (themeState.value as ServiceState == ServiceState.DARK) {
            g0.g_2.a0(scope, G0.b_2(ServiceStateItem(viewModel, 13, onThemeChange), true, 871893403))
        }
        // The action buttons have no condition, so they are added on every call.
        g0.g_2.a0(
            scope,
            G0.b_2(ActionButtonsItem(onOpen, onCopy, onShare, onDelete, 6), true, 1731983871)
        )
        val stage = (syncState.value as SyncStatus).stage
        // Progress is added only while the stage is Connecting or Syncing, not when it is Synced.
        if (stage == SyncStage.Connecting || stage == SyncStage.Syncing) {
            g0.g_2.a0(scope, G0.b_2(SyncProgressItem(syncState, 16), true, 1915681372))
        }
        if (themeState.value as ServiceState == ServiceState.SERVING) {
            g0.g_2.a0(scope, WalletSingletons.servingItem)
        }
        g0.g_2.a0(scope, G0.b_2(SearchFilterItem(searchState, filterState, 5), true, -1519195456))
        g0.g_2.a0(scope, WalletSingletons.transactionsHeaderItem)
        // An empty list gives one placeholder item instead of rows.
        if ((itemsState.value as List<*>).isEmpty()) {
            g0.g_2.a0(scope, WalletSingletons.emptyTransactionsItem)
        } else {
            // The size, keys, content types and row content all read this one items list, so the
            // count and the lists they use agree.
            val items = d6.o_2.N0(20, itemsState.value as List<*>)
            val key = TransactionKey(3)
            val size = items.size
            val keys = IndexedKey(key, 12, items)
            val contentTypes = ItemContentType(8, items)
            val itemContent = TransactionItemContent(items, onSelect, detailsState, infoState)
            scope.b0(size, keys, contentTypes, G0.b_2(itemContent, true, -632812321))
        }
        return c6.r_2.a
    }
}
