/*
 * Loads the wallet config on Dispatchers.IO through WalletDataFetcher, then publishes its creation
 * timestamp, or null, to the model's balanceState.
 */
package app.wallet

import io.calmetia.core.db.entity.WalletConfigEntity
import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletCreationTimeCheck(private val model: WalletViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entity: WalletConfigEntity? = withContext(Dispatchers.IO, WalletDataFetcher(model))
        val creationTime = entity?.getCreationTimestamp() ?: 0L
        // Dividing by 1000 puts now in seconds, and creationTime is compared in the same unit. For
        // example, a creation time of 1000 with now at 1700 gives 700, which is over 600, so 1000
        // is published. A missing entity gives 0 and therefore null.
        val now = System.currentTimeMillis() / 1000L
        // The creation time is only published once the wallet is more than ten minutes old.
        model.balanceState.i(
            if (creationTime > 0L && (now - creationTime) > 600L) creationTime else null
        )
    }
}
