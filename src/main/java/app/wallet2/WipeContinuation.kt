/*
 * A continuation for WalletManager.runStages: on each resume it records the result, sets the top
 * bit of stateBits and calls runStages again with itself.
 */
package app.wallet2

import kotlin.coroutines.Continuation
import i6.c_2 as ContinuationImpl

class WipeContinuation(val owner: WalletManager, completion: Continuation<Any?>?) :
        ContinuationImpl(completion) {
    var pendingSet: Set<Any?>? = null
    var seenSet: HashSet<Any?>? = null
    var pendingSource: kotlin.jvm.internal.u_2? = null
    var pendingTarget: kotlin.jvm.internal.u_2? = null
    var pendingItem: kotlin.jvm.internal.u_2? = null
    var pendingResult: kotlin.jvm.internal.u_2? = null
    var iterator: Iterator<Any?>? = null
    var currentItem: kotlin.jvm.internal.u_2? = null
    var resumeIndex: Int = 0
    var resumeValue: Any? = null
    var stateBits: Int = 0
    var delegate: OutgoingTxStore? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        // Integer.MIN_VALUE is the sign bit alone, so OR-ing it sets that bit and leaves the lower
        // bits unchanged.
        stateBits = stateBits or Integer.MIN_VALUE
        return owner.runStages(this)
    }
}
