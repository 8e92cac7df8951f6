package io.calmetia.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The app keeps one row, id 1. Every field has a default, so WalletConfigEntity() is a fresh config. */
@Entity(tableName = "wallet_config")
data class WalletConfigEntity(
    @PrimaryKey val id: Int = 1,
    val creationTimestamp: Long = 0L,
    val defaultAddressFormat: Int = 0,
    val lastSyncHeight: Long = 0L,
    val fiatCurrency: String = "USD",
    val autoLockTimeoutMs: Long = 300_000L,
    val torEnabled: Boolean = false,
    val torPromptShown: Boolean = false,
)
