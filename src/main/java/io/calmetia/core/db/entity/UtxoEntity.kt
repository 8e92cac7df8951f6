/*
 * Each output gets one utxos row under the pair txid and vout. A used output is flagged through
 * spent rather than deleted.
 */
package io.calmetia.core.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Four fields map to snake_case columns. A constructor call that omits assetSource stores its
 * default.
 */
@Entity(tableName = "utxos", primaryKeys = ["txid", "vout"])
data class UtxoEntity(
    val txid: String,
    val vout: Int,
    val scriptPubKey: ByteArray,
    val satoshis: Long,
    val blockHeight: Long,
    @ColumnInfo(name = "is_asset") val isAsset: Boolean,
    @ColumnInfo(name = "asset_id") val assetId: String?,
    @ColumnInfo(name = "asset_quantity") val assetQuantity: Long,
    val spent: Boolean,
    // "NATIVE" is the only source the code writes
    @ColumnInfo(name = "asset_source") val assetSource: String = "NATIVE",
)
