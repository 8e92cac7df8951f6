// Stand-in for R8's D6.S_2 bag: c = MutableStateFlow(value), l = stateIn(flow, scope, started, initial).
package D6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

object S_2 {
    @JvmStatic
    fun c(value: Any?): f0_2 = f0_2(MutableStateFlow(value))

    @JvmStatic
    fun l(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): L_2 =
        L_2(flow.stateIn(scope, started, initial))
}
