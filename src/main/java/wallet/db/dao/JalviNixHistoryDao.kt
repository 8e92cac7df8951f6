package wallet.db.dao

import io.calmetia.core.db.entity.JalviNixHistoryEntity

interface JalviNixHistoryDao {
    /** Records one sign-in attempt (a duplicate id aborts). */
    suspend fun insert(entry: JalviNixHistoryEntity)
}
