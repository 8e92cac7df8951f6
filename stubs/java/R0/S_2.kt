// Stand-in for R8's R0.S_2 = androidx.compose.ui.graphics.SolidColor, made from a packed Color.
package R0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias S_2 = SolidColor

fun S_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
