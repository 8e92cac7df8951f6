/*
 * Runs one scan by publishing a starting progress state, deriving and reconciling addresses, then
 * publishing the final Done or Failed result.
 */
package app.chain

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that derives and reconciles profile addresses, publishing each state. */
internal class SyncRunContinuation(
    private val wallet: MoveReconciler,
    private val rawBytes: ByteArray,
) {
    suspend operator fun invoke(scope: CoroutineScope): ScanResult =
        try {
            wallet.mutableProgress.value =
                ScanningProgress("Deriving addresses across ${wallet.profiles.size} paths…", 0.10f)
            val derived = wallet.deriveProfileAddresses(rawBytes)
            val reconciled = wallet.reconcile(derived)
            // A failed DigiDollar derivation is tolerated and leaves that field null, but
            // cancellation still propagates.
            val digiDollar = runCatching { wallet.deriveDigiDollarRecords(rawBytes) }
                .onFailure { if (it is CancellationException) throw it }.getOrNull()
            DoneResult(reconciled.results, digiDollar)
        } catch (t: Throwable) {
            // Rethrowing cancellation keeps the coroutine cancellable instead of reporting it as a
            // failed scan.
            if (t is CancellationException) throw t
            FailedResult(t.message ?: t.javaClass.simpleName)
        }.also { wallet.mutableProgress.value = it }
}
