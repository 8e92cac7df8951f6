/*
 * Appends rows to jalvinix_history through adapter kind 4, whose SQL aborts on a key clash and
 * stores an id of 0 as NULL through nullif.
 */
package wallet.db.dao

import androidx.sqlite.SQLiteConnection
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl
import io.calmetia.core.db.entity.JalviNixHistoryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class JalviNixHistoryDaoImpl(
    public val db: WalletDatabase_Impl,
) : JalviNixHistoryDao {
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(4)

    override suspend fun insert(entry: JalviNixHistoryEntity) {
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insert(c as SQLiteConnection, entry) }, false, true)
    }
}
