package io.calmetia.core.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The derivation default is set twice. The Kotlin default fills new objects, and defaultValue is
 * the SQL column default for rows written without that column.
 */
@Entity(tableName = "jalvinix_history")
data class JalviNixHistoryEntity(
    // 0 lets SQLite assign the next id
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val domain: String,
    val callbackUrl: String,
    val address: String,
    val timestamp: Long,
    val success: Boolean,
    @ColumnInfo(defaultValue = "legacy") val derivation: String = "legacy",
)
