// Stand-ins for R8-renamed kotlinx.coroutines.flow names: StateFlow (L_2, asStateFlow), MutableStateFlow (f0_2), Flow (g_2), SharingStarted (X_2, V_2.a), the bag S_2 (MutableStateFlow, stateIn) and the merged map operator F_2.

package D6

import io.calmetia.core.db.entity.WalletConfigEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

typealias L_2 = StateFlow<Any?>
typealias g_2 = Flow<Any?>
typealias X_2 = SharingStarted

/** asStateFlow under the read-only state flow's name. */
fun L_2(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()

/** A MutableStateFlow; j(expect, update) = updateState: a null expect sets unconditionally. */
class f0_2(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun j(expect: Any?, update: Any?): Boolean =
        if (expect == null) { flow.value = update; true } else flow.compareAndSet(expect, update)
}

object V_2 {
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
}

object S_2 {
    @JvmStatic fun c(value: Any?): f0_2 = f0_2(MutableStateFlow(value))

    @JvmStatic fun l(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initial)
}

/** The settings' merged map lambdas over the wallet config: 1 = fiat currency, 2 = auto-lock timeout. */
fun F_2(upstream: Flow<Any?>, kind: Int): Flow<Any?> = upstream.map {
    val config = it as WalletConfigEntity
    if (kind == 1) config.fiatCurrency else config.autoLockTimeoutMs
}
