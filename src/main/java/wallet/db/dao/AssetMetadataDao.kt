package wallet.db.dao

import io.calmetia.core.db.entity.AssetMetadataEntity
import kotlinx.coroutines.flow.Flow

interface AssetMetadataDao {
    suspend fun queryAssetMetadata(assetId: String): AssetMetadataEntity?

    /** Keeps a stored row of the same asset (INSERT OR IGNORE). */
    suspend fun insertAssetMetadata(metadata: AssetMetadataEntity)

    suspend fun updateAssetMetadata(name: String?, symbol: String?, description: String?, issuerAddress: String?, metadataCid: String?, imageUrl: String?, cachedAt: Long, assetId: String)

    /** Sets the asset's total supply and decimals. */
    suspend fun updateSupply(supply: Long, decimals: Int, assetId: String)

    suspend fun setRules(assetId: String, rulesJson: String?)

    /** The stored rules JSON of an asset, or null. */
    suspend fun getAssetOwnershipDirect(assetId: String): String?

    /** All metadata rows, re-emitted when asset_metadata changes. */
    fun observeAssetMetadata(): Flow<List<AssetMetadataEntity>>
}
