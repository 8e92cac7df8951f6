/*
 * Runs the stuck-send repair and turns its counts into a one-line status message stored in the
 * given Compose state.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.wallet2.WalletManager

suspend fun clearStuckSendsCoroutine(
    repository: WalletManager,
    statusState: MutableState<String?>
) {
    val result = repairStuckSendsCoroutine(repository)
    statusState.value = when {
        // When nothing was dropped, the fixed message is shown whatever the other counts are.
        result.dropped == 0 -> "No stuck sends to clear."
        else -> buildString {
            append("Cleared ${result.dropped} stuck send(s)")
            if (result.orphansCleared > 0)
                append(", ${result.orphansCleared} of them orphaned (spending a parent this wallet no longer has)")
            append("; corrected ${result.assetRowsCleared} asset row(s). ")
            append("Balance updates shortly.")
        }
    }
}
