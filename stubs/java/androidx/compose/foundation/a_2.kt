// Stand-in for R8's merged androidx.compose.foundation.a_2: b = background(color, shape), a = background(brush,
// shape, alpha)$default, e/f = clickable$default (mask bits: a set bit takes the library default).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * No alpha is taken; the brush always draws at the library's default alpha of 1.
     */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0) RectangleShape else shape!!)

    /**
     * Role is always null, the library default.
     */
    @JvmStatic
    fun e(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
          label: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(interactionSource, indication, mask and 4 != 0 || enabled,
            if (mask and 8 != 0) null else label, null) { onClick() }

    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, label: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else label,
            if (mask and 4 != 0) null else role, onClick)
}
