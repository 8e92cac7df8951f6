package app.tor

import kotlinx.coroutines.flow.first

// Suspends until the state is Connected or Failed and returns it.
suspend fun TorManager.awaitConnectedOrFailed(): StateBase {
    // Returns at once if the state already matches, since StateFlow emits its current value first.
    return stateFlow.first { it is Connected || it is FailedState }
}
