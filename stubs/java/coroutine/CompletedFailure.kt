// Stand-in: kotlinx.coroutines' internal CompletedExceptionally (a job's failed final state).
package coroutine

open class CompletedFailure(@JvmField val cause: Throwable, handled: Boolean) {
    var handled: Boolean = handled
        private set
}
