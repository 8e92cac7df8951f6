// Stand-in for R8's R0.K_2 = ColorKt: d(argb) = Color(argb) packed as Long; a = RectangleShape.
package R0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object K_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
