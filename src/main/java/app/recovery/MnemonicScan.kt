/*
 * Derives a seed from the phrase through the native bridge, scans it on the IO dispatcher, and
 * publishes findings or an error to uiState. When a passphrase is set, a completed scan also sets
 * pendingRecovery to found, incomplete or none. Once the seed is derived, the finally block zeroes
 * it.
 */
package app.recovery

import app.chain.DoneResult
import app.chain.FailedResult
import app.chain.ScanStatus
import io.calmetia.core.bridge.NativeBridge
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MnemonicScan(phrase: String, scanner: RecoveryViewModel) {
    val seed = NativeBridge.mnemonicToSeed(phrase.toByteArray(Charsets.UTF_8), scanner.passphraseBytes)
    // A null seed means derivation failed, so nothing is scanned and there is no seed to wipe.
    if (seed == null) {
        scanner.uiState.value = ErrorOutcome("Could not derive keys from that phrase.")
        return
    }
    try {
        val run = withContext(Dispatchers.IO) { SeedScanRequest(scanner, seed) }
        if (run is DoneResult) {
            val sat = run.funded.sumOf { it.totalSat }
            // The branches are checked in order: with a passphrase, profiles holding 1000 and 0
            // sat sum to 1000 and give FOUND even if some profiles were unreachable.
            scanner.pendingRecovery.value = when {
                scanner.passphraseBytes == null -> null
                sat > 0L -> ScanStatus.FOUND
                run.unreachableProfiles.isNotEmpty() -> ScanStatus.INCOMPLETE
                else -> ScanStatus.NONE_ANYWHERE
            }
            scanner.uiState.value = if (run.allUnreachable) {
                ErrorOutcome("Couldn't reach the lookup service — try again")
            } else {
                FindingsOutcome(
                    profiles = run.funded,
                    totalSat = sat,
                    unreachableProfiles = run.unreachableProfiles,
                    seedImport = true,
                    assetBalances = scanner.countAssetTransactions(run.funded),
                    digiDollar = run.digiDollar,
                )
            }
        } else {
            scanner.uiState.value = ErrorOutcome(
                if (run is FailedResult) run.reason else "Scan did not complete"
            )
        }
    } catch (ce: CancellationException) {
        // Rethrown so that a cancelled scan propagates instead of showing as an error.
        throw ce
    } catch (t: Throwable) {
        scanner.uiState.value = ErrorOutcome(t.message ?: "Scan failed")
    } finally {
        // Wipe the derived seed from memory
        seed.fill(0)
    }
}
