package wallet.db.dao

import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl
import io.calmetia.core.db.entity.TransactionEntity
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class TransactionDaoImpl(
    public val db: WalletDatabase_Impl,
) : TransactionDao {
    /**
     * Kind 6: reinserting a known key replaces the whole stored transaction row.
     */
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(6)

    override suspend fun upsert(transaction: TransactionEntity) {
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insert(c as SQLiteConnection, transaction) }, false, true)
    }

    override fun observeForAsset(assetId: String): Flow<List<TransactionEntity>> =
        createFlow(db, false, arrayOf("transactions")) { c -> AssetQueries(assetId, 8)(c) as List<TransactionEntity> }
}
