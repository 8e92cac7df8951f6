package io.calmetia.service

import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

internal class SyncStartupJob(private val r: SyncService) {
    suspend fun run() {
        // Step 1: Seed peer table
        runInterruptible(Dispatchers.IO) { r.injectFilterPeers() }

        // Step 2: Connect to peers
        r.tryConnectPeers()

        // Step 3: Start syncing
        runInterruptible(Dispatchers.IO) { NativeBridge.startSync() }
    }
}
