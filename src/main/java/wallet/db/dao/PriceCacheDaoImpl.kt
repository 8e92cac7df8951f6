/*
 * Reads and writes cached fiat prices by currency. The read goes through AssetQueries with kind 7,
 * and the write goes through adapter kind 5.
 */
package wallet.db.dao

import androidx.sqlite.SQLiteConnection
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl
import io.calmetia.core.db.entity.PriceCacheEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PriceCacheDaoImpl(
    public val db: WalletDatabase_Impl,
) : PriceCacheDao {
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(5)

    override suspend fun getCachedPrice(currency: String): PriceCacheEntity? =
        AppUtils.executeWithConnection(db, AssetQueries(currency, 7), true, false) as PriceCacheEntity?

    override suspend fun insertPrice(price: PriceCacheEntity) {
        // Adapter kind 5 uses INSERT OR REPLACE, so a price that clashes with a stored row's key
        // replaces that row.
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insert(c as SQLiteConnection, price) }, false, true)
    }
}
