/*
 * Scans a seed loaded by the view model and reports its spendable findings, alongside a
 * mode-change handler that resets the recovery inputs and secrets. Scan results are stored in
 * findings and shown through uiState. Any failure becomes an ErrorOutcome, while cancellation is
 * rethrown. The loaded seed is zeroed once scanning ends.
 */
package app.recovery

import androidx.compose.runtime.MutableState
import app.chain.DoneResult
import app.chain.FailedResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ScanAndReport(scanner: RecoveryViewModel, change: Boolean) {
    val loadTimeoutedOrder = ToggleAction(scanner, 2)
    // A null seed ends the call and leaves uiState and findings untouched.
    val seed = scanner.loadSeed(change, loadTimeoutedOrder) ?: return
    try {
        val run = withContext(Dispatchers.IO) { SeedScanRequest(scanner, seed) }
        if (run is DoneResult) {
            // Set before uiState is chosen, so findings holds the spendable profiles even when
            // every lookup was unreachable.
            scanner.findings = run.spendable
            scanner.uiState.value = if (run.allUnreachable) {
                ErrorOutcome("Couldn't reach the lookup service — try again")
            } else {
                FindingsOutcome(
                    profiles = run.spendable,
                    totalSat = run.totalSat,
                    unreachableProfiles = run.unreachableProfiles,
                    seedImport = false,
                    assetBalances = scanner.countAssetTransactions(run.spendable),
                    digiDollar = null,
                )
            }
        } else {
            scanner.uiState.value = ErrorOutcome(
                if (run is FailedResult) run.reason else "Scan did not complete"
            )
        }
    } catch (ce: CancellationException) {
        throw ce
    } catch (t: Throwable) {
        scanner.uiState.value = ErrorOutcome(t.message ?: "Scan failed")
    } finally {
        seed.fill(0)
    }
}

// Moved from app/calmetia/ui/ScanInputHandler.kt: it works on this RecoveryViewModel version (mode, inputs, job).
/** Switches the recovery mode, clearing both inputs and any in-flight work and secret material. */
fun handleRecoveryModeChange(
    newMode: RecoveryMode,
    viewModel: RecoveryViewModel,
    mode: MutableState<RecoveryMode>,
    firstInput: MutableState<String>,
    secondInput: MutableState<String>,
) {
    // Picking the current mode again does nothing, so the typed inputs survive.
    if (newMode != mode.value) {
        mode.value = newMode
        firstInput.value = ""
        secondInput.value = ""
        viewModel.job?.cancel()
        viewModel.pendingPayload = null
        viewModel.pendingKey = null
        // Zeroed before the reference is dropped, so the secret bytes do not linger in the array.
        viewModel.secretBytes?.fill(0)
        viewModel.secretBytes = null
        viewModel.progress.value = null
        viewModel.state.value = RecoveryIdle
    }
}
