// Stand-in for R8's D6.L_2 = kotlinx.coroutines.flow.ReadonlyStateFlow (made as asStateFlow does).
package D6

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class L_2(private val flow: StateFlow<Any?>) : StateFlow<Any?> by flow, g_2 {
    override suspend fun c(collector: h_2<Any?>) = flow.collect(collector)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = flow.collect(collector)
}
