/*
 * There is one transactions row per txid. rawBytes and assetId are the only nullable columns, and
 * the amounts are Long integers.
 */
package io.calmetia.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey val txid: String,
    val blockHeight: Long,
    val timestamp: Long,
    val amount: Long,
    val fee: Long,
    val toAddress: String,
    val fromAddress: String,
    val confirmations: Int,
    val sent: Long,
    val received: Long,
    val isAssetTx: Boolean,
    val rawBytes: ByteArray?,
    val assetId: String?,
)
