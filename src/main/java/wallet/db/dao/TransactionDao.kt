package wallet.db.dao

import io.calmetia.core.db.entity.TransactionEntity
import kotlinx.coroutines.flow.Flow

interface TransactionDao {
    /** Inserts the transaction, replacing a stored one with the same txid. */
    suspend fun upsert(transaction: TransactionEntity)

    /** The txids of the stored transactions. */
    suspend fun txids(): List<String>

    /** Sets the asset id of the stored transaction [txid]. */
    suspend fun setAssetId(assetId: String, txid: String)

    /** Transactions of one asset, newest first, re-emitted when transactions change. */
    fun observeForAsset(assetId: String): Flow<List<TransactionEntity>>
}
