// Stand-ins for R8-renamed kotlinx.coroutines.flow names: SharingStarted (X_2, V_2.a) and the merged map operator F_2 (the flow types are in L_2.kt, f0_2.kt, g_2.kt, S_2.kt).

package D6

import io.calmetia.core.db.entity.WalletConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map

typealias X_2 = SharingStarted

object V_2 {
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
}

/** The settings' merged map lambdas over the wallet config: 1 = fiat currency, 2 = auto-lock timeout. */
fun F_2(upstream: Flow<Any?>, kind: Int): Flow<Any?> = upstream.map {
    val config = it as WalletConfigEntity
    if (kind == 1) config.fiatCurrency else config.autoLockTimeoutMs
}
