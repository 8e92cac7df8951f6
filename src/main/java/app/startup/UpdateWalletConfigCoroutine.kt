package app.startup

import io.calmetia.MainActivity

/**
 * Update the wallet_config.test_network flag in the database; the Tor prompt
 * is recorded as shown at the same time.
 */
suspend fun MainActivity.UpdateWalletConfigCoroutine(testNetwork: Boolean) {
    // With no stored config nothing is written and no new row is created.
    val config = walletConfigDao.getWalletConfig() ?: return
    val updated = config.copy(testNetwork = testNetwork, torPromptShown = true)
    walletConfigDao.upsertWalletConfig(updated)
}
