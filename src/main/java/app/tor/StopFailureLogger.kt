/*
 * Failure callback that logs a failed daemon stop as a warning.
 */
package app.tor

import android.util.Log
import io.ixvilix.kmp.tor.runtime.core.OnFailure

class StopFailureLogger : OnFailure {

  override fun invoke(it: Throwable) {
            Log.w("TorManager", "Stop failed", it)
        }
}
