/*
 * Prepares the wallet list for S6.d_2.c from three parts: a modifier built from a value read
 * through composer.k, fixed content padding, and a WalletLazyColumnContent built from all 27
 * fields. The content object is taken from composer.L() and replaced only when a change check on
 * some field reports true. Through it, WalletLazyColumnContent, and in turn
 * TransactionItemContent, receive the states held here.
 */
package app.wallet
import y0.*
import u0.*

import io.calmetia.ui.wallet.WalletViewModel

class WalletRefreshBox(
    val viewModel: WalletViewModel,
    val onRefresh: q6.a_2,
    val onDismiss: q6.a_2,
    val onCopy: q6.a_2,
    val onShare: q6.a_2,
    val onSettings: q6.a_2,
    val onCancel: q6.a_2,
    val onRetry: q6.a_2,
    val itemsState: q6.c_2,
    val balanceState: y0.W_2,
    val pendingState: y0.W_2,
    val historyState: y0.W_2,
    val rateState: y0.W_2,
    val feeState: y0.W_2,
    val syncState: y0.W_2,
    val alertsState: y0.W_2,
    val dataState: y0.W_2,
    val txState: y0.W_2,
    val hasPendingState: y0.W_2,
    val onOpen: y0.W_2,
    val filterState: y0.W_2,
    val sortState: y0.W_2,
    val searchState: y0.W_2,
    val onSelect: y0.W_2,
    val detailsState: y0.W_2,
    val txDetailsState: y0.W_2,
    val darkMode: Boolean,
) : q6.f_2 {
    override fun invoke(
        box: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as y0.o_2
        val changed = changedArg as Int
        // A result of 16 means bit 0x10 is set and bit 0x01 is clear; changed 17 always takes the
        // else branch, while 16 does so only when composer.C() is false.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b,
                (composer.k(u0.b0_2.a) as u0.Z_2).n,
                R0.K_2.a
            )
            val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 16, 7)
            // The list content is rebuilt only when one of its inputs changed.
            val invalid = composer.f(balanceState) or
                composer.f(pendingState) or
                composer.f(historyState) or
                composer.f(rateState) or
                composer.f(feeState) or
                composer.f(onRefresh) or
                composer.f(syncState) or
                composer.h(viewModel) or
                composer.f(alertsState) or
                composer.f(dataState) or
                composer.f(txState) or
                composer.f(onDismiss) or
                composer.f(hasPendingState) or
                composer.f(onOpen) or
                composer.f(onCopy) or
                composer.f(onShare) or
                composer.f(onSettings) or
                composer.f(onCancel) or
                composer.f(onRetry) or
                composer.f(filterState) or
                composer.f(sortState) or
                composer.f(searchState) or
                composer.f(itemsState) or
                composer.f(onSelect) or
                composer.f(detailsState) or
                composer.f(txDetailsState) or
                // Kotlin's or evaluates both sides, so all 27 checks run on every pass, one per
                // field, with viewModel checked through h.
                composer.f(darkMode)
            var content = composer.L()
            // A new content object is built when any check is true or the stored value is
            // y0.l_2.a; otherwise the value from composer.L() is passed on.
            if (invalid || content === y0.l_2.a) {
                // Arguments are positional and the names differ: onRefresh fills onAction,
                // pendingState fills feeState, txDetailsState fills alertsState and darkMode fills
                // enabled. Reordering here reroutes states without a compile error as long as the
                // types still match.
                val listContent = WalletLazyColumnContent(
                    viewModel,
                    onRefresh,
                    onDismiss,
                    onCopy,
                    onShare,
                    onSettings,
                    onCancel,
                    onRetry,
                    itemsState,
                    balanceState,
                    pendingState,
                    historyState,
                    rateState,
                    feeState,
                    txDetailsState,
                    syncState,
                    alertsState,
                    dataState,
                    txState,
                    hasPendingState,
                    onOpen,
                    filterState,
                    sortState,
                    searchState,
                    onSelect,
                    detailsState,
                    darkMode
                )
                composer.e0(listContent)
                content = listContent
            }
            // The cast to q6.c_2 holds for a freshly built WalletLazyColumnContent, which
            // implements that type.
            S6.d_2.c(
                modifier,
                null,
                contentPadding,
                false,
                null,
                null,
                null,
                false,
                content as q6.c_2,
                composer,
                384,
                250
            )
        }
        return c6.r_2.a
    }
}
