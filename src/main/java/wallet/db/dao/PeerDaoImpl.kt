/*
 * Removes stale peers by running a DeleteStalePeers block through AppUtils.executeWithConnection
 * with the write flags (false, true).
 */
package wallet.db.dao

import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PeerDaoImpl(
    public val db: WalletDatabase_Impl,
) : PeerDao {
    override suspend fun deleteStalePeers(lastSeenCutoff: Long) {
        val delete = DeleteStalePeers(lastSeenCutoff)
        AppUtils.executeWithConnection(db, { c -> delete(c as androidx.sqlite.SQLiteConnection) }, false, true)
    }
}
