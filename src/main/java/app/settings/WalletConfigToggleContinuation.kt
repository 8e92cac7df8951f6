package app.settings

/**
 * The state is published only after the upsert returns, so a throwing upsert leaves it unchanged.
 */
suspend fun toggleWalletConfig(viewModel: SettingsViewModel, enabled: Boolean) {
    val updated = viewModel.walletConfig.value.copy(enabled = enabled)
    viewModel.peerManager.upsertWalletConfig(updated)
    viewModel.walletConfig.value = updated
}
