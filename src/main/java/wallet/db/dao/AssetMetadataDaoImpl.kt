package wallet.db.dao

import app.jalvinix.ui.WalletOverlayLambda
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl
import io.calmetia.core.db.entity.AssetMetadataEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AssetMetadataDaoImpl(
    public val __db: WalletDatabase_Impl,
) : AssetMetadataDao {
    /**
     * Kind 0 targets asset_metadata with INSERT OR IGNORE, so inserting under an existing key
     * leaves the stored row unchanged.
     */
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(0)

    override suspend fun queryAssetMetadata(assetId: String): AssetMetadataEntity? = AppUtils.executeWithConnection(__db, AssetQueries(assetId, 0), true, false)

    override suspend fun insertAssetMetadata(metadata: AssetMetadataEntity) {
        AppUtils.executeWithConnection(__db, WalletOverlayLambda(this, 13, metadata), false, true)
    }
}
