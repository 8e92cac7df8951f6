package app.recovery

import app.chain.SyncRunContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hands [bytes] to the scan service on the IO dispatcher. */
private class SaveBytesJob(
    private val services: RecoveryViewModel,
    private val bytes: ByteArray,
) {
    /**
     * SyncRunContinuation runs on the IO dispatcher, and the caller resumes in its own context
     * afterwards.
     */
    suspend fun run(): Any? = withContext(Dispatchers.IO) { SyncRunContinuation(services.scanService, bytes)(this) }
}
