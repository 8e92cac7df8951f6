package wallet.db.dao

import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase_Impl
import io.calmetia.core.db.entity.CachedMessageEntity
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class CachedMessageDaoImpl(
    public val db: WalletDatabase_Impl,
) : CachedMessageDao {
    /**
     * Kind 3: a message with a repeated key replaces the stored one.
     */
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(3)

    override suspend fun insertAll(messages: List<CachedMessageEntity>) {
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insertAll(c as SQLiteConnection, messages) }, false, true)
    }

    override fun cachedUpdate(channelId: Int, limit: Int): Flow<List<CachedMessageEntity>> =
        createFlow(db, false, arrayOf("hub_cached_messages"), LoadChannelMessages(channelId, limit))
}
