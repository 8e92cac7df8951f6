package io.calmetia.service

/**
 * Deletes peer rows older than the 24-hour cutoff.
 */
suspend fun SyncService.PeerPruneCoroutine() {
    // Cutoff in epoch seconds is now minus 86,400, so 100,000 gives 13,600.
    val cutoff = System.currentTimeMillis() / 1000L - 24 * 60 * 60
    peerStore.deleteStalePeers(cutoff)
}
