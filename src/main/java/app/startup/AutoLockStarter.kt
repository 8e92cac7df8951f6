/*
 * Keeps the auto-lock watcher running only while the activity is resumed.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.calmetia.MainActivity

class AutoLockStarter(private val activity: MainActivity) {
    suspend fun run() {
        // Suspends until destroyed; each return to RESUMED starts a fresh watcher, including its
        // initial delay.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AutoLockWatcher(activity).run()
        }
    }
}
