// Stand-in for R8's a0.u_2 = BorderStroke: the constructor (width in dp, brush) and its brush field b.
package a0

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

fun u_2(width: Float, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)

val BorderStroke.b: Brush get() = brush
