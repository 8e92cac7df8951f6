// Stand-in: the JobSupport/timeout members app.util.AppUtils calls on running jobs, through coroutine.JobBridge.
package app.util

import coroutine.JobBridge
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException

fun Job.makeCompleting(state: Any?): Boolean = JobBridge.makeCompleting(this, state)

fun Job.makeCompletingOnce(state: Any?): Any? = JobBridge.makeCompletingOnce(this, state)

fun Job.afterCompletionUndispatched() = JobBridge.afterCompletionUndispatched(this)

val TimeoutCancellationException.coroutine: Job? get() = JobBridge.timeoutCoroutine(this)
