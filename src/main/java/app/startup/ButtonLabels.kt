package app.startup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The battery prompt's button labels ([WalletActionContent]'s button contents), written from their calls. */
object ButtonLabels {
    @JvmField val labelConfirm: @Composable RowScope.() -> Unit = { Text("Confirm") }
    @JvmField val labelOpenLink: @Composable RowScope.() -> Unit = { Text("Open link") }
    @JvmField val labelBack: @Composable RowScope.() -> Unit = { Text("Back") }
}
