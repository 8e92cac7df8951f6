package io.calmetia.core.model

/**
 * Phase of the sync lifecycle.
 */
enum class SyncStage {
    /**
     * Listed in lifecycle order: connecting, syncing, then synced or failed.
     */
    Connecting,
    Syncing,
    Synced,
    Failed,
}
