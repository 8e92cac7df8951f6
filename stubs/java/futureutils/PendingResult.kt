// Stand-in: the listenable future (R8-renamed) the camera provider comes in; the camera stand-in's provider is ready at
// once, so a listener runs on its executor straight away.
package futureutils

import java.util.concurrent.Executor

class PendingResult(private val value: Any?) {
    fun get(): Any? = value

    fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
}
