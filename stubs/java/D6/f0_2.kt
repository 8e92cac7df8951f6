// Stand-in for R8's D6.f0_2 = kotlinx.coroutines.flow.MutableStateFlow (j(expect, new) = updateState, i = setValue).
package D6

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class f0_2(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow, g_2 {
    /** updateState: a null expect sets unconditionally, else compare-and-set. */
    fun j(expect: Any?, update: Any?): Boolean =
        if (expect == null) { flow.value = update; true } else flow.compareAndSet(expect, update)

    override suspend fun c(collector: h_2<Any?>) = flow.collect(collector)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = flow.collect(collector)

    /** setValue */
    fun i(value: Any?) { flow.value = value }
}
