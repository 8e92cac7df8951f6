// Stand-in: kotlinx.coroutines.TimeoutCancellationException under a readable name.
package coroutine

typealias TimeoutFailure = kotlinx.coroutines.TimeoutCancellationException
