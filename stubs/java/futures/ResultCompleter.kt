// Stand-in: the concurrent-futures completer (R8-renamed) a camera frame's analysis completes; the camera stand-in
// waits on [future] before it hands on the next frame.
package futures

import java.util.concurrent.CompletableFuture

class ResultCompleter {
    val future = CompletableFuture<Any?>()

    fun set(value: Any?): Boolean = future.complete(value)

    fun setException(error: Throwable): Boolean = future.completeExceptionally(error)
}
