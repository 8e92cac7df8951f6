package wallet.db.dao

interface PeerDao {
    /** Deletes peers last seen before the cutoff. */
    suspend fun deleteStalePeers(lastSeenCutoff: Long)
}
