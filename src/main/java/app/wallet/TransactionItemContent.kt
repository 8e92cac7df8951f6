/*
 * Draws one transaction row for a given index. It takes the TransactionEntity at that index, gets
 * a click action, looks up the asset type and info by txid in the maps held by detailsByTxid and
 * infoByTxid, and passes them all to TransactionRows.transactionRow.
 */
package app.wallet
import y0.*

import app.history.AssetType
import app.history.TransactionInfo
import app.history.TransactionRows
import app.list.TransactionClickAction
import io.calmetia.core.db.entity.TransactionEntity

class TransactionItemContent(
    val transactions: List<*>,
    val onTransactionClick: q6.c_2,
    val detailsByTxid: y0.W_2,
    val infoByTxid: y0.W_2
) : kotlin.jvm.internal.Lambda<Any?>(4), q6.g_2 {

    override fun e(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val items = scopeArg as g0.b_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as y0.o_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // When changed leaves these bits clear, they are filled from checks on items and index;
        // changed 0 with both checks false gives 2 or 16 = 18.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(items)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // The value 146 needs bits 0x80, 0x10 and 0x02 set and bit 0x01 clear, so a dirty value of
        // 18 goes to the else branch.
        if ((dirty and 0x93) == 146 && composer.C()) {
            composer.P()
        } else {
            val transaction = transactions[index] as TransactionEntity
            composer.U(159368318)
            val changedClick = composer.f(onTransactionClick)
            val changedTransaction = composer.h(transaction)
            var action = composer.L()
            // A new action is built only when either check reports a change or the stored value is
            // y0.l_2.a; otherwise the value from composer.L() is reused.
            if (changedClick or changedTransaction || action === y0.l_2.a) {
                action = TransactionClickAction(onTransactionClick, transaction, 3)
                composer.e0(action)
            }
            val modifier = androidx.compose.foundation.layout.a_2.i(K0.n_2.a, 16, 4)
            // A txid missing from the map falls back to DGB, and a missing info entry is passed as
            // null.
            val assetType = (detailsByTxid.value as Map<*, *>)[transaction.txid] as AssetType?
            TransactionRows.transactionRow(
                transaction,
                action as q6.a_2,
                modifier,
                assetType ?: AssetType.DGB,
                (infoByTxid.value as Map<*, *>)[transaction.txid] as TransactionInfo?,
                composer,
                0x180
            )
            composer.p(false)
        }
        return c6.r_2.a
    }
}
