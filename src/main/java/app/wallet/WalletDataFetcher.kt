/*
 * Returns whatever the model's walletConfigDao.getConfig() yields, which may be null;
 * WalletCreationTimeCheck runs it on Dispatchers.IO.
 */
package app.wallet

import io.calmetia.core.db.entity.WalletConfigEntity
import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope

class WalletDataFetcher(private val model: WalletViewModel) : suspend (CoroutineScope) -> WalletConfigEntity? {

    override suspend fun invoke(scope: CoroutineScope): WalletConfigEntity? {
        return model.walletConfigDao.getConfig()
    }
}
