package app.wallet2

import io.calmetia.core.db.entity.PriceCacheEntity

/**
 * Fetches the price from the primary source, then from the fallback,
 * storing whichever succeeds. If both fail, the cached price for [source]
 * is returned, or an "unavailable" placeholder when nothing is cached.
 */
suspend fun priceFetchCoroutine(
  service: PriceService,
  source: String
): PriceData {
  // Any exception, including a failed store, moves on to the next source, so fetched data is then
  // dropped.
  try {
    val data = service.fetchPrimary()
    service.store(data, source)
    return data
  } catch (e: Exception) {
    // fall through to fallback
  }
  try {
    val data = service.fetchFallback()
    service.store(data, source)
    return data
  } catch (e: Exception) {
    // fall through to cached
  }
  val cached: PriceCacheEntity? = service.cacheDao.getCachedPrice(source)
  if (cached != null) {
    // The cache holds only the USD price, so PHP and other rates read as 0.0.
    return PriceData(
      priceUsd = cached.pricePerDgb,
      change24h = cached.change24h,
      source = "${cached.source} (cached)",
      updatedAt = cached.updatedAt,
      pricePhp = 0.0,
      rates = emptyMap()
    )
  }
  // updatedAt is the current time here, not a fetch time.
  return PriceData(
    priceUsd = 0.0,
    change24h = 0.0,
    source = "unavailable",
    updatedAt = System.currentTimeMillis(),
    pricePhp = 0.0,
    rates = emptyMap()
  )
}
