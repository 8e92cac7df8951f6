// Stand-in: Color.toArgb of a packed Color value, handing on to androidx.compose.ui.graphics.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorOps {
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
