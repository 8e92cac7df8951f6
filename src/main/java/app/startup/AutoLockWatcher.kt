package app.startup

import android.os.SystemClock
import android.util.Log
import app.wallet2.WalletManager.Locked
import app.wallet2.WalletManager.Unlocked
import io.calmetia.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Auto-lock poll loop. Every 5 s, while the wallet is unlocked, reads the
 * configured timeout and PIN state and locks the UI once the user has been
 * idle at least that long.
 */
class AutoLockWatcher(
	private val activity: MainActivity,
) {
	suspend fun run() {
		// The first check comes 5 s after start.
		delay(5_000L)
		while (true) {
			val walletManager = activity.walletManager
			val currentState = walletManager.state.value
			// Only runs while the wallet is unlocked.
			if (currentState !is Unlocked) {
				delay(5_000L)
				continue
			}

			// Config is read off the main thread; a failed read skips this tick.
			val configTick = withContext(Dispatchers.IO) {
				AutoLockTimeoutReader(activity).read()
			}
			if (configTick == null) {
				delay(5_000L)
				continue
			}
			val (timeoutMs, enabled) = configTick

			val now = SystemClock.elapsedRealtime()
			val lastInteraction = activity.lastInteractionAt
			// No lock when the clock reads earlier than the last interaction.
			val currentStateForLock = walletManager.state.value
			if (currentStateForLock is Unlocked &&
				enabled && timeoutMs > 0 &&
				now >= lastInteraction) {
        val idle = now - lastInteraction
				// For example, timeout 300000 ms and idle 301000 ms log "301s >= 300s" and lock.
				if (idle >= timeoutMs) {
					Log.i(
						"MainActivity",
						"auto-lock: idle ${idle / 1000}s >= ${timeoutMs / 1000}s — locking UI",
					)
					// Once Locked, later ticks just wait until the wallet is unlocked again.
					walletManager.state.value = Locked
				}
			}

			delay(5_000L)
		}
	}
}
