package app.calmetia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke

/** The picker's type and colours, taken from the Material theme. */
object AppTheme {
    class Type(val h4: TextStyle, val bodySmall: TextStyle)

    class Colors(val textPrimary: Color, val textSecondary: Color)

    val type: Type
        @Composable @ReadOnlyComposable get() = Type(MaterialTheme.typography.headlineSmall, MaterialTheme.typography.bodySmall)

    val colors: Colors
        @Composable @ReadOnlyComposable get() =
            Colors(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.onSurfaceVariant)
}

/** A selectable card of the currency grid; the selected one is outlined. */
@Composable
fun ToolboxCard(modifier: Modifier, selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(),
        border = if (selected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Box(Modifier.padding(vertical = 10.dp)) { content() }
    }
}
