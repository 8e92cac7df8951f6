// Stand-in for R8's androidx.compose.foundation.layout.c_2 = SizeKt.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** fillMaxSize() */
    @JvmField val b: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun p(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** heightIn(min, max) with the $default mask (1 = min, 2 = max left unspecified). */
    @JvmStatic fun h(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
            if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)

    /** widthIn(max = width) */
    @JvmStatic fun q(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)
}
