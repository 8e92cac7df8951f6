/*
 * Chooses how to collect from an integer kind, casting the two stored values to what that path
 * needs. Kind 0 collects a FlowHolder through a CollectorAdapter, kinds 1 and 2 combine an array
 * of flows through CoroutineCombinator, and the rest wrap the collector in a CollectorDelegate.
 */
package suspend

import D6.g_2
import D6.h_2
import app.asset.AssetManager
import collectors.CollectorAdapter
import app.settings.FlowArrayFactory
import flowsupport.CoroutineCombinator
import flowsupport.FlowHolder
import io.calmetia.ui.wallet.BalanceFormatter
import io.calmetia.ui.wallet.WalletViewModel
import app.motion.ProgressEvent
import q6.e_2
import app.ui.wallet.AssetFlowContinuation

/**
 * A flow whose collection is chosen by [kind]; [first] and [second] hold what that kind needs.
 */
class SuspendDispatcher(
    @JvmField val first: Any,
    @JvmField val kind: Int,
    @JvmField val second: Any,
) : g_2 {
    /**
     * Sets kind to 0, so collection casts first to FlowHolder and second to e_2.
     */
    constructor(flow: FlowHolder, other: e_2) : this(flow, 0, other)

    override suspend fun c(collector: h_2<Any?>) {
        // The casts run only here, so a kind paired with wrong values fails with
        // ClassCastException on collection, not on construction.
        when (kind) {
            0 -> {
                val acc = kotlin.jvm.internal.s_2()
                val adapter = CollectorAdapter<Any?>(acc, collector, second as e_2)
                (first as FlowHolder).collect(adapter)
            }
            1 -> {
                CoroutineCombinator.combine(collector, DefaultArrayFactory.instance, AssetFlowContinuation(2, null, second as BalanceFormatter), first as Array<g_2>)
            }
            2 -> {
                val arr = first as Array<g_2>
                // The same array feeds both the factory and the combined flows.
                CoroutineCombinator.combine(collector, FlowArrayFactory(arr, 1), AssetFlowContinuation(4, null, second as WalletViewModel), arr)
            }

            3 -> {
                val c = CollectorDelegate<Any?>(collector, 3, second as Array<String>)
                (first as ArrayFlow).collect(c)
            }
            4 -> {
                val adapter2 = CollectorDelegate<Any?>(collector, 5, second as AssetManager)
                (first as TransformFlow).collect(adapter2)
            }
            else -> {
                (first as g_2).c(CollectorDelegate(collector, 0xB, second as ProgressEvent))
            }
        }
    }
}
