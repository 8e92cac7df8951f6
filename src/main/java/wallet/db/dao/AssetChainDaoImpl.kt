/*
 * Keeps two insert adapters on the shared database, kind 1 for asset_provenance and kind 2 for
 * asset_walk_frontier, and runs no queries of its own.
 */
package wallet.db.dao

import io.calmetia.core.db.WalletDatabase_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AssetChainDaoImpl(
    public val db: WalletDatabase_Impl,
) : AssetChainDao {
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(1)

    public val frontierInsertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(2)
}
