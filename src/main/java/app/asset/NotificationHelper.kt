/*
 * Holds a context, a transaction DAO, a content builder and a mutex; the class declares no
 * methods.
 */
package app.asset

import android.content.Context
import app.evaluation.ClipContentBuilder
import kotlinx.coroutines.sync.Mutex
import wallet.db.dao.TransactionDao

class NotificationHelper(
    context: Context,
    private val settings: TransactionDao,
    private val contentBuilder: ClipContentBuilder,
) {
    private val appContext = context

    /**
     * A coroutine Mutex for locking, not a coroutine scope.
     */
    private val scope = Mutex()
}
