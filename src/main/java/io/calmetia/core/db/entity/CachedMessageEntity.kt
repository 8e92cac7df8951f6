/*
 * A Room table row caching one channel message, keyed by its id, with sender, time and signature.
 */
package io.calmetia.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Of the sender fields, only fromHandle may be null, so each row still needs fromAddress.
 */
@Entity(tableName = "hub_cached_messages")
data class CachedMessageEntity(
    @PrimaryKey val id: Int,
    val channelId: Int,
    val content: String,
    val fromHandle: String?,
    val fromAddress: String,
    val timestamp: Long,
    val signature: String,
)
