// Stand-in: R8-merged helpers: invokeWithReceiver = startCoroutineUninterceptedOrReturn of a suspend lambda; encodeInstructions = the asset transfer payload encoder.
package support

import app.asset.TransferInstruction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object SupportOps {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invokeWithReceiver(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Any?): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)

    /** The asset transfer payload encoder is not in the tree: callers get the failure they already handle. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun encodeInstructions(version: Int, instructions: List<TransferInstruction>): ByteArray =
        throw UnsupportedOperationException("asset transfer encoding is not available")
}
