package wallet.db.dao

import io.calmetia.core.db.WalletDatabase_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class TransactionDaoImpl(
    public val __db: WalletDatabase_Impl,
) : TransactionDao {
    /**
     * Kind 6: reinserting a known key replaces the whole stored transaction row.
     */
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(6)
}
