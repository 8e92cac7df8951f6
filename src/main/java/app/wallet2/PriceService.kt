package app.wallet2

import app.price.PriceFetcher
import io.calmetia.core.db.entity.PriceCacheEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import wallet.db.dao.PriceCacheDao

/** DGB price from the fetcher's sources, cached in price_cache; [prices] holds the latest result. */
class PriceService(
    val cacheDao: PriceCacheDao,
    private val fetcher: PriceFetcher,
) {
    private val latest = MutableStateFlow<PriceData?>(null)
    val prices: StateFlow<PriceData?> = latest.asStateFlow()

    suspend fun fetchPrimary(): PriceData = withContext(Dispatchers.IO) { fetcher.fetchPrimary() }

    suspend fun fetchFallback(): PriceData = withContext(Dispatchers.IO) { fetcher.fetchFallback() }

    /** Caches the USD price under [source]. */
    suspend fun store(data: PriceData, source: String) {
        cacheDao.insertPrice(PriceCacheEntity(source, data.priceUsd, data.change24h, data.source, data.updatedAt))
    }

    /** Primary source, then fallback, then the cache (see [priceFetchCoroutine]). */
    suspend fun fetchPrice(): PriceData = priceFetchCoroutine(this, "usd").also { latest.value = it }

    companion object {
        suspend fun fetch(service: PriceService): PriceData = service.fetchPrice()
    }
}
