package suspend

import D6.g_2
import D6.h_2
import flowsupport.ScopedContinuation
import handlers.SuspendHandlerFunction
import kotlin.coroutines.coroutineContext

/**
 * Collects [upstream] and then runs [handler] without a cause. If the upstream fails,
 * the handler is run with the failure first and the failure is rethrown.
 */
class CatchingSuspendFunction(
    @JvmField val upstream: SuspendBlock,
    @JvmField val handler: SuspendHandlerFunction,
) : g_2 {
    override suspend fun c(collector: h_2<Any?>) {
        try {
            upstream.invoke(collector)
        } catch (e: Throwable) {
            // The handler sees the failure first; the original exception is rethrown unchanged
            // once the handler returns.
            ErrorRecovery.runHandler(FailureResult(e), handler, e)
            throw e
        }
        // Reached only after upstream completes normally, so the handler then runs with a null
        // cause.
        val send = ScopedContinuation(collector, coroutineContext)
        try {
            handler.invoke(send, null)
        } catch (e: Throwable) {
            // Release happens on both the failing and normal paths, so the continuation is
            // released exactly once.
            send.releaseIntercepted()
            throw e
        }
        send.releaseIntercepted()
    }
}
