package app.calmetia.ui

import kotlinx.coroutines.CompletableDeferred

/** A pending PIN prompt: the subtitle to show and the outcome of the verification. */
class PinScreenState(val subtitle: String) {
    /**
     * Completed true on a correct PIN, or false when attempts are exhausted.
     */
    val result: CompletableDeferred<Boolean> = CompletableDeferred()
}
