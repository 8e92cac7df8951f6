package wallet.db.dao

import io.calmetia.core.db.entity.CachedMessageEntity
import kotlinx.coroutines.flow.Flow

interface CachedMessageDao {
    /** Caches the messages, replacing stored ones with the same id. */
    suspend fun insertAll(messages: List<CachedMessageEntity>)

    /** Up to limit messages of a channel, newest first, re-emitted when the cache changes. */
    fun cachedUpdate(channelId: Int, limit: Int): Flow<List<CachedMessageEntity>>

    /** Ids of the channels with cached messages, ascending. */
    suspend fun getChannels(): List<Int>

    /** The newest cached message sent from address, or null. */
    suspend fun getPrivateInfo(address: String): CachedMessageEntity?
}
