// Stand-in for the readable R8 name compose.layout.SizeKt = foundation-layout's size modifiers (sizes in dp).
package compose.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Applies foundation-layout size modifiers, taking each plain float size as dp.
 */
object SizeKt {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
