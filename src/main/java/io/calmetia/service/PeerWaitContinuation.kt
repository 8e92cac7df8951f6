package io.calmetia.service

import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.delay

internal suspend fun peerWaitContinuation(service: SyncService) {
    // Poll every 2s, for up to 150s, until a peer is connected.
    var waitedMs = 0
    while (NativeBridge.getPeerCount() <= 0 && waitedMs < 150_000) {
        delay(2_000L)
        waitedMs += 2_000
    }

    // Re-read after the loop so a 150s timeout with still no peer skips the rebroadcast.
    val peers = NativeBridge.getPeerCount()
    if (peers > 0) {
        service.rebroadcastStranded()
    }
}
