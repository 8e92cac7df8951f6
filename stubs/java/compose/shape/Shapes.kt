// Stand-in for the readable R8 name compose.shape.Shapes = foundation's RoundedCornerShape (radius in dp).
package compose.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmStatic fun roundedCorner(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
