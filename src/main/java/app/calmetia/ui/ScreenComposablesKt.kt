package app.calmetia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The update card's (`UpdateCardLambda`) three button labels, under the names its calls give them. */
object ScreenComposablesKt {
    private val download: @Composable RowScope.() -> Unit = { Text("Download") }
    private val details: @Composable RowScope.() -> Unit = { Text("Details") }
    private val later: @Composable RowScope.() -> Unit = { Text("Later") }

    /** The first button's: it opens the release's download link. */
    @JvmField val primaryButtonContent = Function3::class.java.cast(download)
    /** The second button's: it opens the release's page. */
    @JvmField val secondaryButtonContent = Function3::class.java.cast(details)
    /** The third button's: it closes the card. */
    @JvmField val tertiaryButtonContent = Function3::class.java.cast(later)
}
