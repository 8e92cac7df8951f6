/*
 * Event observer that logs every Tor runtime error at error level.
 */
package app.tor

import android.util.Log
import io.ixvilix.kmp.tor.runtime.core.OnEvent

class TorErrorLogger : OnEvent<Throwable> {

  override fun invoke(it: Throwable) {
        Log.e("TorManager", "Tor runtime error", it)
    }
}
