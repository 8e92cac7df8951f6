/*
 * Room DAO that reads wallet_config and writes it with REPLACE on conflict.
 */
package wallet.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.calmetia.core.db.entity.WalletConfigEntity

@Dao
interface WalletConfigDaoContract {
    /**
     * This query has no filter: with several rows Room returns the first one the query yields, or
     * null when the table is empty.
     */
    @Query("SELECT * FROM wallet_config")
    suspend fun getWalletConfig(): WalletConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertWalletConfig(config: WalletConfigEntity)

    /** The app's config row, id 1, or null before one is stored. */
    @Query("SELECT * FROM wallet_config WHERE id = 1")
    suspend fun getConfig(): WalletConfigEntity?
}
