// Stand-in for R8's D6.g_2 = kotlinx.coroutines.flow.Flow (c = collect).
package D6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface g_2 : Flow<Any?> {
    suspend fun c(collector: h_2<Any?>)

    override suspend fun collect(collector: FlowCollector<Any?>) = c(h_2.of(collector))
}
