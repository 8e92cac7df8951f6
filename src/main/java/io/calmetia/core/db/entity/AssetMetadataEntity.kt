/*
 * There is one asset_metadata row per assetId. Every other column has a default, so a row can be
 * built from the id alone.
 */
package io.calmetia.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "asset_metadata")
data class AssetMetadataEntity(
    @PrimaryKey val assetId: String,
    val name: String? = null,
    val symbol: String? = null,
    val description: String? = null,
    val decimals: Int = 0,
    val totalSupply: Long = 0L,
    val issuerAddress: String? = null,
    val metadataCid: String? = null,
    val imageUrl: String? = null,
    val rulesJson: String? = null,
    val cachedAt: Long = 0L,
)
