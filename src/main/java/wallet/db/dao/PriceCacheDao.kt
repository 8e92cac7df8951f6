package wallet.db.dao

import io.calmetia.core.db.entity.PriceCacheEntity

interface PriceCacheDao {
    /** The cached price in one currency, or null. */
    suspend fun getCachedPrice(currency: String): PriceCacheEntity?
}
