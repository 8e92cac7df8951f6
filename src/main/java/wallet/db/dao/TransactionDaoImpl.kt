/*
 * Persists wallet transactions and tags them with an asset id. Writes replace any row with the
 * same key, and txids lists every stored id. observeForAsset is a Room flow over the transactions
 * table that reruns the kind-8 AssetQueries block on each change.
 */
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
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(6)

    override suspend fun upsert(transaction: TransactionEntity) {
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insert(c as SQLiteConnection, transaction) }, false, true)
    }

    /**
     * There is no ORDER BY, so callers must not rely on the order of the ids.
     */
    override suspend fun txids(): List<String> = AppUtils.executeWithConnection(db, { c ->
        (c as SQLiteConnection).prepare("SELECT txid FROM transactions").use { s -> buildList { while (s.step()) add(s.getText(0)) } }
    }, true, false) as List<String>

    /**
     * An unknown txid matches no row, so the call changes nothing and reports nothing.
     */
    override suspend fun setAssetId(assetId: String, txid: String) {
        AppUtils.executeWithConnection(db, { c ->
            (c as SQLiteConnection).prepare("UPDATE transactions SET assetId = ? WHERE txid = ?").use { s ->
                s.bindText(1, assetId)
                s.bindText(2, txid)
                s.step()
            }
        }, false, true)
    }

    override fun observeForAsset(assetId: String): Flow<List<TransactionEntity>> =
        createFlow(db, false, arrayOf("transactions")) { c -> AssetQueries(assetId, 8)(c) as List<TransactionEntity> }
}
