package app.tor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Creates the runtime on the IO dispatcher if there is none yet.
suspend fun TorManager.prepareRuntime() {
    withContext(Dispatchers.IO) {
        // The lock makes the check and the creation atomic, so concurrent callers build one
        // runtime.
        synchronized(runtimeLock) {
            if (runtime == null) {
                runtime = createRuntime()
            }
        }
    }
}
