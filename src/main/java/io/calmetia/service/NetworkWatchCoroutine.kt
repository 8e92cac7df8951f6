package io.calmetia.service

/**
 * Follows Tor state updates for the life of the service; never returns on its own.
 */
internal suspend fun SyncService.NetworkWatchCoroutine() {
    torManager.stateView.collect { ts ->
        walletManager.setSocksPort(ts.torSocksPort)
        // Reconciles when Tor is ready, or whenever Tor is disabled; enabled but not ready waits.
        if (ts.torReady) {
            reconcileNetworkReference()
        } else if (!torEnabled) {
            reconcileNetworkReference()
        }
    }
}
