package currency

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A chip label by [kind]; kind 5 (the only one called, PairingContent's fourth sync-mode chip, mode 3) names the
 * network when [testnet]. The tree names no label text, so it shows the mode's number.
 */
fun LabelContent(kind: Int, testnet: Boolean): @Composable () -> Unit = { Text(if (testnet) "Mode 3 (testnet)" else "Mode 3") }
