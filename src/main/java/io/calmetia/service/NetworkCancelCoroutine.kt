package io.calmetia.service

/**
 * Follows the Tor-enabled setting; never returns on its own.
 */
internal suspend fun SyncService.NetworkCancelCoroutine() {
    // Each emitted Tor-enabled value is handed to DegradationBannerCallback.
    torManager.enabledView.collect(DegradationBannerCallback.INSTANCE)
}
