package appearance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The sync-mode chips' labels (PairingContent kind 2: the modes 2, 0 and 4). The tree names no label text, so each
 * shows its mode's number.
 */
object ModeChipLabels {
    val first: @Composable () -> Unit = { Text("Mode 2") }
    val second: @Composable () -> Unit = { Text("Mode 0") }
    val third: @Composable () -> Unit = { Text("Mode 4") }
}
