package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of the full-width accent button that `HomeCardsContent` case 1 draws (its compiled holder exists nowhere). */
object ButtonContents {
    private val primary: @Composable RowScope.() -> Unit = { Text("Continue") }

    @JvmField val primaryButtonContent = Function3::class.java.cast(primary)
}
