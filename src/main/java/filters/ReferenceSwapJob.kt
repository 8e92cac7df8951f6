package filters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Runs [body] with [block]'s result held in [ref], first cancelling the job of
 * any previously held token and waiting for it, and releasing [ref] when done.
 */
internal suspend fun <T : Any, R> referenceSwapJob(
    scope: CoroutineScope,
    block: (CoroutineScope) -> T,
    ref: AtomicReference<SwapToken?>,
    body: suspend (T) -> R,
): R {
    val newToken = SwapToken(scope.coroutineContext.job, block(scope))
    val previous = ref.getAndSet(newToken)
    // Waits for the earlier holder's cancellation to finish, so its body has ended before this
    // body starts.
    previous?.j?.cancelAndJoin()
    try {
        @Suppress("UNCHECKED_CAST")
        return body(newToken.value as T)
    } finally {
        // Clears ref only while it still holds this token, leaving a newer token from another call
        // in place.
        while (!ref.compareAndSet(newToken, null) && ref.get() == newToken) {
            // Spin until we either successfully release our token or another coroutine replaces it.
        }
    }
}
