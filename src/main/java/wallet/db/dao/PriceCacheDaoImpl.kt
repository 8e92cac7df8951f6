package wallet.db.dao

import io.calmetia.core.db.WalletDatabase_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PriceCacheDaoImpl(
    public val __db: WalletDatabase_Impl,
) : PriceCacheDao {
    /**
     * Kind 5: a new price replaces the stored row with the same key.
     */
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(5)
}
