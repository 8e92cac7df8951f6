package wallet.db.dao

import androidx.room.Dao
import androidx.room.Query
import io.calmetia.core.db.entity.UtxoEntity

@Dao
interface UtxoDao {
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
}
