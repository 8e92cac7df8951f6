package wallet.db.dao

import io.calmetia.core.db.entity.PriceCacheEntity

interface PriceCacheDao {
    /** The cached price in one currency, or null. */
    suspend fun getCachedPrice(currency: String): PriceCacheEntity?

    /** Stores a price, replacing the row of the same currency. */
    suspend fun insertPrice(price: PriceCacheEntity)
}
