/*
 * Reads, inserts and patches asset_metadata rows on the shared database by handing each connection
 * block to AppUtils.executeWithConnection, with the flags (true, false) on reads and (false, true)
 * on writes. An insert that clashes with a stored row's key leaves that row alone, because the
 * adapter's SQL ignores the clash, so changes to a cached row go through the update methods or
 * setRules. The observing flow first lists every assetId, then loads each one with the same kind-0
 * AssetQueries block as queryAssetMetadata, dropping ids whose load yields null.
 */
package wallet.db.dao

import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl
import io.calmetia.core.db.entity.AssetMetadataEntity
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AssetMetadataDaoImpl(
    public val db: WalletDatabase_Impl,
) : AssetMetadataDao {
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(0)

    override suspend fun queryAssetMetadata(assetId: String): AssetMetadataEntity? = AppUtils.executeWithConnection(db, AssetQueries(assetId, 0), true, false) as AssetMetadataEntity?

    override suspend fun insertAssetMetadata(metadata: AssetMetadataEntity) {
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insert(c as SQLiteConnection, metadata) }, false, true)
    }

    override suspend fun updateAssetMetadata(name: String?, symbol: String?, description: String?, issuerAddress: String?, metadataCid: String?, imageUrl: String?, cachedAt: Long, assetId: String) {
        val update = AssetMetadataUpdate(name, symbol, description, issuerAddress, metadataCid, imageUrl, cachedAt, assetId)
        AppUtils.executeWithConnection(db, { c -> update(c as SQLiteConnection) }, false, true)
    }

    override suspend fun updateSupply(supply: Long, decimals: Int, assetId: String) {
        AppUtils.executeWithConnection(db, { c -> AssetSupplyUpdate(supply, decimals, assetId)(c as SQLiteConnection) }, false, true)
    }

    override suspend fun setRules(assetId: String, rulesJson: String?) {
        // A null rulesJson is bound as SQL NULL and clears the column; an unknown assetId matches
        // no row and changes nothing.
        AppUtils.executeWithConnection(db, { c ->
            (c as SQLiteConnection).prepare("UPDATE asset_metadata SET rulesJson = ? WHERE assetId = ?").use { s ->
                if (rulesJson == null) s.bindNull(1) else s.bindText(1, rulesJson)
                s.bindText(2, assetId)
                s.step()
            }
        }, false, true)
    }

    override suspend fun getAssetOwnershipDirect(assetId: String): String? =
        AppUtils.executeWithConnection(db, AssetQueries(assetId, 1), true, false) as String?

    override fun observeAssetMetadata(): Flow<List<AssetMetadataEntity>> =
        createFlow(db, false, arrayOf("asset_metadata")) { c ->
            c.prepare("SELECT assetId FROM asset_metadata").use { s -> buildList { while (s.step()) add(s.getText(0)) } }
                .mapNotNull { AssetQueries(it, 0)(c) as AssetMetadataEntity? }
        }
}
