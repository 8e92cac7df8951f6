package reconcile

import kotlinx.coroutines.flow.MutableStateFlow

/** Outcome of the last reconcile attempt, shared by MainActivity and the reconcile run. */
object ReconcileStatus {
    val lastAttemptFailed = MutableStateFlow(false)
}
