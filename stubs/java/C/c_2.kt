// Stand-in for R8's merged C.c_2: D = an icon getter (Send), a(width, color) = BorderStroke(width, color).
package C

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic fun D(): ImageVector = Icons.Filled.Send

    @JvmStatic fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
