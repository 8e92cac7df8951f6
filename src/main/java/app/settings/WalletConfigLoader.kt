package app.settings

import io.calmetia.core.db.entity.WalletConfigEntity
import wallet.db.dao.WalletConfigDaoContract

/** Loads the stored WalletConfigEntity, or a default one when none is stored. */
internal suspend fun loadWalletConfig(vm: SettingsViewModel): WalletConfigEntity {
    // peerManager must implement WalletConfigDaoContract, or the cast throws.
    val config = (vm.peerManager as WalletConfigDaoContract).getConfig()
    // The default entity is returned without being stored.
    return config ?: WalletConfigEntity()
}
