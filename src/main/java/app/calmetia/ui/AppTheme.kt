package app.calmetia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.SoftGreen

/** The app's text styles and text colours as the picker sheets read them, taken from the Material theme. */
object AppTheme {
    class Type(val h4: TextStyle, val bodySmall: TextStyle)
    class Colors(val textPrimary: Color, val textSecondary: Color)

    val type: Type
        @Composable @ReadOnlyComposable get() = Type(MaterialTheme.typography.headlineSmall, MaterialTheme.typography.bodySmall)

    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.onSurfaceVariant)
}

/** A tappable card of a picker grid, outlined when [selected]. */
@Composable
fun ToolboxCard(modifier: Modifier = Modifier, selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    Card(onClick = onClick, modifier = modifier, border = if (selected) BorderStroke(1.dp, SoftGreen) else null) {
        Box(Modifier.padding(vertical = 10.dp)) { content() }
    }
}
