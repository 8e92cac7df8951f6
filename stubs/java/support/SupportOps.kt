// Stand-in: R8-merged helpers: invokeWithReceiver = startCoroutineUninterceptedOrReturn of a suspend lambda; encodeInstructions hands on to the program's transfer encoder.
package support

import app.asset.TransferInstruction
import app.asset.TransferSpec
import app.encoding.encodeTransfers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object SupportOps {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invokeWithReceiver(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Any?): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)

    @JvmStatic
    fun encodeInstructions(version: Int, instructions: List<TransferInstruction>): ByteArray =
        encodeTransfers(version, instructions.map { TransferSpec(it.skip, it.range, it.percent, it.outputIndex, it.amount) })
}
