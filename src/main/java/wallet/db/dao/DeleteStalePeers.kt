/*
 * When invoked with a connection, deletes the rows of peers whose lastSeen is strictly below a
 * cutoff.
 */
package wallet.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * Delete peers last seen before the given cutoff.
 */
public class DeleteStalePeers(
    public val lastSeenCutoff: Long,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt = _connection.prepare("DELETE FROM peers WHERE lastSeen < ?")
        try {
            var _argIndex = 1
            // Strict less-than: with cutoff 1000, a peer seen at 999 is removed and one seen at
            // 1000 stays.
            _stmt.bindLong(_argIndex, lastSeenCutoff)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
