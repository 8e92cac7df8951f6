// Stand-in for R8's U3.e_2 as HomeCardsContent calls it: l(colors, startY, defaults) =
// Brush.verticalGradient(colors, startY) (the call's mask 14 leaves end and tile mode at the library's defaults; its startY is 0).
package U3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object e_2 {
    @JvmStatic fun l(colors: List<Color>, startY: Float, defaults: Int): Brush = Brush.verticalGradient(colors, startY)
}
