/*
 * Derives a seed from the phrase and sweeps the funded profiles into the target through
 * SweepCoroutine on the IO dispatcher, reporting DoneOutcome or ErrorOutcome. The public overload
 * wraps this in a CoroutineScope block for launching. pendingRecovery is cleared after a failed
 * derivation and on every path once the sweep starts.
 */
package app.recovery

import app.chain.AddressCheck
import io.calmetia.core.bridge.NativeBridge
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SweepAndReport(
    phrase: String,
    scanner: RecoveryViewModel,
    funded: List<WalletProfile>,
    target: AddressCheck,
) {
    // A null passphrase is replaced with an empty byte array.
    val seed = NativeBridge.mnemonicToSeed(phrase.toByteArray(Charsets.UTF_8), scanner.passphraseBytes ?: ByteArray(0))
    if (seed == null) {
        scanner.uiState.value = ErrorOutcome("Could not derive keys from that phrase.")
        scanner.mnemonic = null
        scanner.passphraseBytes?.fill(0)
        scanner.passphraseBytes = null
        scanner.pendingRecovery.value = null
        return
    }
    try {
        // SweepCoroutine casts target to AddressOk, so any other AddressCheck throws and ends up
        // as an ErrorOutcome.
        val result = withContext(Dispatchers.IO) { SweepCoroutine(scanner, seed, funded, target) }
        scanner.uiState.value = DoneOutcome(result.swept, result.assetMoves, result.digiDollar)
    } catch (ce: CancellationException) {
        throw ce
    } catch (t: Throwable) {
        scanner.uiState.value = ErrorOutcome(t.message ?: "Sweep failed")
    } finally {
        seed.fill(0)
        scanner.pendingRecovery.value = null
    }
}

/** The launch block the sweep's confirm starts ([completion] is the compiled lambda's continuation, null there). */
internal fun SweepAndReport(
    phrase: String,
    scanner: RecoveryViewModel,
    funded: List<WalletProfile>,
    target: AddressCheck,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { SweepAndReport(phrase, scanner, funded, target) }
