package app.settings

import io.calmetia.core.db.entity.WalletConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletConfigLoader2 internal constructor(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        // The entity is read off the main thread, then handed to the view model's state holder.
        val entity: WalletConfigEntity? = withContext(Dispatchers.IO) { loadWalletConfig(viewModel) }
        // A null entity is still forwarded; no default is substituted at this point.
        viewModel.walletConfigFlow.value = entity
    }
}
