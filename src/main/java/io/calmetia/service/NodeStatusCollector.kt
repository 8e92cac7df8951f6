package io.calmetia.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the Tor manager's work on the IO dispatcher. */
class NodeStatusCollector(private val syncService: SyncService) {

    suspend fun run() {
        // Fetched on the caller's dispatcher; failures here are not caught and reach the caller.
        val torManager = syncService.torManager
        withContext(Dispatchers.IO) {
            torManager.bootstrap()
        }
    }
}
