package wallet.db.dao

import io.calmetia.core.db.WalletDatabase_Impl

/**
 * Unlike the other DAOs here, this class creates no insert adapter.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PeerDaoImpl(
    public val __db: WalletDatabase_Impl,
) : PeerDao
