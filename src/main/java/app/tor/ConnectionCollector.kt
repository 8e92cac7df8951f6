package app.tor

import kotlinx.coroutines.flow.first

// Suspends until the state is Idle or Failed and returns it.
suspend fun TorManager.awaitIdleOrFailed(): StateBase {
    // Completes immediately when already Idle or Failed, because StateFlow replays its current
    // value.
    return stateFlow.first { it is Idle || it is FailedState }
}
