/*
 * Loads one channel's cached messages, newest first and capped at limit, as a function of a
 * connection so it can serve as the query block of a Room flow. Each row is mapped to a
 * CachedMessageEntity, and the statement is closed in finally whether the mapping succeeds or
 * throws.
 */
package wallet.db.dao

import androidx.sqlite.SQLiteConnection
import io.calmetia.core.db.entity.CachedMessageEntity

public class LoadChannelMessages(
    public val channelId: Int,
    public val limit: Int,
) : Function1<SQLiteConnection, List<CachedMessageEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<CachedMessageEntity> {
        // SQLite treats a negative LIMIT as no cap, so a limit of -1 returns the whole channel,
        // while a limit of 0 returns an empty list.
        val _stmt = _connection.prepare("SELECT * FROM hub_cached_messages WHERE channelId = ? ORDER BY timestamp DESC LIMIT ?")
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, channelId.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            val _columnIndexOfId: Int = S6.d_2.A(_stmt, "id")
            val _columnIndexOfChannelId: Int = S6.d_2.A(_stmt, "channelId")
            val _columnIndexOfContent: Int = S6.d_2.A(_stmt, "content")
            val _columnIndexOfFromHandle: Int = S6.d_2.A(_stmt, "fromHandle")
            val _columnIndexOfFromAddress: Int = S6.d_2.A(_stmt, "fromAddress")
            val _columnIndexOfTimestamp: Int = S6.d_2.A(_stmt, "timestamp")
            val _columnIndexOfSignature: Int = S6.d_2.A(_stmt, "signature")
            val _result: MutableList<CachedMessageEntity> = mutableListOf()
            // Each step moves to the next row; when no row matches, the loop never runs and an
            // empty list is returned.
            while (_stmt.step()) {
                val _item: CachedMessageEntity
                val _tmpId: Int
                // The id and channelId columns are read as Long and narrowed with toInt, so values
                // beyond the Int range wrap.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpChannelId: Int
                _tmpChannelId = _stmt.getLong(_columnIndexOfChannelId).toInt()
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                val _tmpFromHandle: String?
                if (_stmt.isNull(_columnIndexOfFromHandle)) {
                    _tmpFromHandle = null
                } else {
                    _tmpFromHandle = _stmt.getText(_columnIndexOfFromHandle)
                }
                val _tmpFromAddress: String
                _tmpFromAddress = _stmt.getText(_columnIndexOfFromAddress)
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                val _tmpSignature: String
                _tmpSignature = _stmt.getText(_columnIndexOfSignature)
                _item =
                    CachedMessageEntity(
                      id = _tmpId,
                      channelId = _tmpChannelId,
                      content = _tmpContent,
                      fromHandle = _tmpFromHandle,
                      fromAddress = _tmpFromAddress,
                      timestamp = _tmpTimestamp,
                      signature = _tmpSignature,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
