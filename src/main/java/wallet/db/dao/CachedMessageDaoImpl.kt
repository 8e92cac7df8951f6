/*
 * Stores and reads cached hub messages in hub_cached_messages. Batches are written through one
 * REPLACE statement, so a message whose id is already stored overwrites the older copy. The
 * channel feed is a Room flow that reruns LoadChannelMessages when that table changes, while the
 * channel list and the per-address lookup are one-shot reads.
 */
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
    public val insertAdapter: WalletEntityInsertAdapter = WalletEntityInsertAdapter(3)

    override suspend fun insertAll(messages: List<CachedMessageEntity>) {
        AppUtils.executeWithConnection(db, { c -> insertAdapter.insertAll(c as SQLiteConnection, messages) }, false, true)
    }

    override fun cachedUpdate(channelId: Int, limit: Int): Flow<List<CachedMessageEntity>> =
        createFlow(db, false, arrayOf("hub_cached_messages"), LoadChannelMessages(channelId, limit))

    /**
     * Channel ids come back distinct and ascending, and each stored Long is narrowed to Int.
     */
    override suspend fun getChannels(): List<Int> = AppUtils.executeWithConnection(db, { c ->
        (c as SQLiteConnection).prepare("SELECT DISTINCT channelId FROM hub_cached_messages ORDER BY channelId").use { s ->
            buildList { while (s.step()) add(s.getLong(0).toInt()) }
        }
    }, true, false) as List<Int>

    override suspend fun getPrivateInfo(address: String): CachedMessageEntity? = AppUtils.executeWithConnection(db, { c ->
        (c as SQLiteConnection).prepare(
            "SELECT id, channelId, content, fromHandle, fromAddress, timestamp, signature FROM hub_cached_messages " +
                "WHERE fromAddress = ? ORDER BY timestamp DESC LIMIT 1"
        ).use { s ->
            s.bindText(1, address)
            // The first row is the newest message from that address; no row yields null, and only
            // fromHandle may be NULL.
            if (!s.step()) null else CachedMessageEntity(
                id = s.getLong(0).toInt(), channelId = s.getLong(1).toInt(), content = s.getText(2),
                fromHandle = if (s.isNull(3)) null else s.getText(3), fromAddress = s.getText(4),
                timestamp = s.getLong(5), signature = s.getText(6),
            )
        }
    }, true, false) as CachedMessageEntity?
}
