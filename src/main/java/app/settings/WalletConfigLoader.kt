package app.settings

import io.calmetia.core.db.entity.WalletConfigEntity

/** Loads the stored WalletConfigEntity, or a default one when none is stored. */
internal suspend fun loadWalletConfig(vm: SettingsViewModel): WalletConfigEntity {
    val config = vm.walletConfigDao.getConfig()
    // The default entity is returned without being stored.
    return config ?: WalletConfigEntity()
}
