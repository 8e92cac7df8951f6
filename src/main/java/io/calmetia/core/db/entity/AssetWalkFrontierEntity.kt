/*
 * Rows are keyed by startTxid, so each start holds only one resumeTxid and hop count.
 */
package io.calmetia.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "asset_walk_frontier")
data class AssetWalkFrontierEntity(
    @PrimaryKey val startTxid: String,
    val resumeTxid: String,
    val hopsWalked: Int,
    val updatedAt: Long,
)
