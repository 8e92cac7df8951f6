package app.startup

import android.util.Log
import io.calmetia.MainActivity
import io.calmetia.core.db.entity.WalletConfigEntity

/**
 * Reads the configured auto-lock timeout (from [io.calmetia.core.db.entity.WalletConfigEntity])
 * and the PIN-enabled state. Returns null when the read fails.
 */
class AutoLockTimeoutReader(
	private val activity: MainActivity,
) {
	suspend fun read(): Pair<Long, Boolean>? =
		runCatching {
			val config = activity.walletConfigDao.getConfig()
			// A null config falls back to the default of a fresh WalletConfigEntity.
			val timeoutMs = config?.autoLockTimeoutMs ?: WalletConfigEntity().autoLockTimeoutMs
			// The PIN check sits inside runCatching, so its failure also yields null.
			val pinEnabled = activity.pinManager.hasPin()
			Pair(timeoutMs, pinEnabled)
		}.onFailure {
			Log.w("MainActivity", "auto-lock: config read failed, skipping tick", it)
		}.getOrNull()
}
