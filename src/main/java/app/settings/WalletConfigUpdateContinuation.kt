/*
 * Stores syncTime by copying the current config, persisting it through peerManager, then
 * publishing it.
 */
package app.settings

suspend fun applySyncTime(viewModel: SettingsViewModel, syncTime: Long) {
    val updated = viewModel.walletConfig.value.copy(syncTime = syncTime)
    viewModel.peerManager.upsertWalletConfig(updated)
    viewModel.walletConfig.value = updated
}
