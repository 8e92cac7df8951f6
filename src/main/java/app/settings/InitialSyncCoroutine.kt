/*
 * Starts the settings sync load by running a LoadSyncStateCoroutine inside withContext on
 * Dispatchers.IO combined with NonCancellable, so cancelling the caller does not interrupt the
 * load. invoke makes a fresh copy through create and runs invokeSuspend on it. invokeSuspend then
 * either finishes at once or suspends and is resumed later with the child's result. resumeLabel is
 * the only state carried across that suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Runs [LoadSyncStateCoroutine] on [Dispatchers.IO] without cancellation.
 */
class InitialSyncCoroutine(
    private val viewModel: SettingsViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 after the child has been started; any other value on resume
     * raises IllegalStateException.
     */
    private var resumeLabel: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return InitialSyncCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Continuation<*>) as InitialSyncCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspendedSentinel = COROUTINE_SUSPENDED
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            return Unit
        }

        result.throwOnFailure()

        val b = Dispatchers.IO
        val a2 = NonCancellable.plus(b)
        val initialSyncCoroutine = LoadSyncStateCoroutine(viewModel, null)
        // Set before starting the child, so that a later resume lands in the label-1 branch, which
        // only rethrows a failure and returns Unit.
        resumeLabel = 1
        @Suppress("UNCHECKED_CAST")
        val load: suspend () -> Any? = {
            withContext(a2, initialSyncCoroutine as suspend CoroutineScope.() -> Any?)
        }
        // A non-sentinel return means the child completed without suspending; its value is
        // discarded and Unit is returned.
        if (load.startCoroutineUninterceptedOrReturn(this) != coroutineSuspendedSentinel) {
            return Unit
        }
        return coroutineSuspendedSentinel
    }
}
