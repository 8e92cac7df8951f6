// Stand-in: kotlinx.coroutines' DispatchException (a dispatcher failure carrying the original cause).
package coroutine

class DispatchFailure(val failureCause: Throwable) : RuntimeException(failureCause)
