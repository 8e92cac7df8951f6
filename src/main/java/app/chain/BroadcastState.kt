package app.chain

/**
 * What became of a profile's sweep: broadcast, not sent yet (every coin held back or skipped), or
 * failed to build or publish.
 */
enum class BroadcastState {
    BROADCAST,
    PENDING,
    FAILED,
}
