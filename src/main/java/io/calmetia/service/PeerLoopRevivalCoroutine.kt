/*
 * Calls recreateNearTip with reason "cf-frozen" only when the native bridge reports zero peers
 * while a wallet is loaded; otherwise it does nothing.
 */
package io.calmetia.service

import android.util.Log
import io.calmetia.core.bridge.NativeBridge

class PeerLoopRevivalCoroutine(private val syncService: SyncService) {

    suspend fun run() {
        // If a bridge call throws, it falls back to -1 or false, so a failing bridge never
        // triggers the recovery.
        val peerCount = runCatching { NativeBridge.getPeerCount() }.getOrDefault(-1)
        val walletLoaded = runCatching { NativeBridge.isWalletLoaded() }.getOrDefault(false)
        if (peerCount == 0 && walletLoaded) {
            Log.w("SyncService", "loop-revival: 0 peers with sync setup complete — full recovery (recreate manager + re-inject canon + restart)")
            syncService.recreateNearTip("cf-frozen")
        }
    }
}
