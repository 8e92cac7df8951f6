/*
 * Sets torEnabled by copying the flow's entity, persisting it, then publishing it; a
 * non-WalletConfigEntity value makes the cast throw.
 */
package app.settings

import io.calmetia.core.db.entity.WalletConfigEntity

suspend fun toggleWalletConfig(viewModel: SettingsViewModel, enabled: Boolean) {
    val updated = (viewModel.walletConfigFlow.value as WalletConfigEntity).copy(torEnabled = enabled)
    viewModel.walletConfigDao.upsertWalletConfig(updated)
    viewModel.walletConfigFlow.value = updated
}
