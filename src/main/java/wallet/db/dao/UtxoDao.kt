package wallet.db.dao

import androidx.room.Dao
import androidx.room.Query
import io.calmetia.core.db.entity.UtxoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UtxoDaoContract {
    /**
     * A null txid matches no row, because SQL equality with NULL is never true.
     */
    @Query("UPDATE utxos SET spent = 1 WHERE txid = :txid AND vout = :vout")
    suspend fun markSpent(txid: String?, vout: Int)

    /**
     * Only unspent asset outputs are returned, grouped together by asset_id.
     */
    @Query("SELECT * FROM utxos WHERE is_asset = 1 AND spent = 0 ORDER BY asset_id")
    suspend fun getAssetUtxos(): List<UtxoEntity>

    @Query("SELECT * FROM utxos WHERE txid = :txid AND vout = :vout")
    suspend fun getUtxo(txid: String?, vout: Int): UtxoEntity?

    /** Every asset output, spent or not. */
    suspend fun getAll(): List<UtxoEntity>

    /** The asset output at txid:vout, or null. */
    suspend fun get(txid: String, vout: Int): UtxoEntity?

    /** Unspent outputs of one asset. */
    suspend fun assetUtxos(assetId: String): List<UtxoEntity>

    suspend fun insertAll(utxos: List<UtxoEntity>)

    suspend fun setSpent(txid: String, vout: Int, spent: Boolean)

    /** Deletes the asset output at txid:vout; returns the rows deleted. */
    suspend fun deleteUtxo(txid: String, vout: Int): Int

    /** Marks the asset output's source as NATIVE. */
    suspend fun markAsset(txid: String, vout: Int)

    suspend fun updateAssetQuantity(quantity: Long, txid: String, vout: Int)

    /** Moves the rows stored under [oldAssetId] (a placeholder) to [assetId]. */
    suspend fun reassignAsset(assetId: String, oldAssetId: String)

    /** Balances per asset over unspent asset outputs, re-emitted when utxos changes. */
    fun observeUtxos(): Flow<List<AssetBalance>>
}
