package app.startup

import io.calmetia.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the one-time Tor upgrade prompt as shown for a wallet whose config
 * does not have it recorded yet.
 */
suspend fun MainActivity.CheckUpgradePromptCoroutine() {
    // Without a stored config there is nothing to mark, so the function returns early.
    val config = withContext(Dispatchers.IO) {
        walletConfigDao.getConfig()
    } ?: return
    if (config.torPromptShown) return

    // The preference is set before the database row is updated. Both happen only while the config
    // still shows the prompt as unshown.
    torManager.prefs.edit().putBoolean("upgrade_prompt_shown", true).apply()
    withContext(Dispatchers.IO) {
        walletConfigDao.upsertWalletConfig(config.copy(torPromptShown = true))
    }
}
