/*
 * There is one asset_provenance row per txid. metadataCid, issuanceOpcode and issuanceLocked may
 * be null.
 */
package io.calmetia.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "asset_provenance")
data class AssetProvenanceEntity(
    @PrimaryKey val txid: String,
    val assetId: String,
    val totalSupply: Long,
    val divisibility: Int,
    val metadataCid: String?,
    val issuanceOpcode: Int?,
    val issuanceLocked: Boolean?,
)
