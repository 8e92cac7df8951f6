/*
 * Runs SyncRunContinuation with the scan service and bytes on Dispatchers.IO, suspending the
 * caller until it returns.
 */
package app.recovery

import app.chain.SyncRunContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Same work as SaveBytesJob. */
private class SaveBytesAltJob(
    private val services: RecoveryViewModel,
    private val bytes: ByteArray,
) {
    suspend fun run(): Any? = withContext(Dispatchers.IO) { SyncRunContinuation(services.scanService, bytes)(this) }
}
