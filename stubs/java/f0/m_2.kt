// Stand-in for R8's f0.m_2 = Arrangement: a Start, c Top, f SpaceBetween, g(dp) spacedBy, g (the field) SpaceBetween.
package f0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object m_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
