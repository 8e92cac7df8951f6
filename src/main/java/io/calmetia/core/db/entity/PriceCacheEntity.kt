/*
 * Rows are keyed by currency, so at most one price is held per currency.
 */
package io.calmetia.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "price_cache")
data class PriceCacheEntity(
    @PrimaryKey val currency: String,
    val pricePerDgb: Double,
    val change24h: Double,
    val source: String,
    val updatedAt: Long,
)
