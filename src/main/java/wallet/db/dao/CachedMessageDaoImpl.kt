package wallet.db.dao

import io.calmetia.core.db.WalletDatabase_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class CachedMessageDaoImpl(
    public val __db: WalletDatabase_Impl,
) : CachedMessageDao {
    /**
     * Kind 3: a message with a repeated key replaces the stored one.
     */
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(3)
}
