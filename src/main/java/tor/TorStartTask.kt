package tor

import app.tor.TorManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The launch block that starts Tor when it is switched on: bootstraps [tor]. Launched as a
 * (scope, continuation) function; [completion] is the unused slot of the compiled lambda's form.
 */
class TorStartTask(
    private val tor: TorManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val bootstrap: suspend () -> Unit = { tor.bootstrap() }
        @Suppress("UNCHECKED_CAST")
        return bootstrap.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
