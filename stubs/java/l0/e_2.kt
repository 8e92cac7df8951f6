// Stand-in for R8's l0.e_2 = RoundedCornerShapeKt: a(dp) / a(percent) = RoundedCornerShape, field a = CircleShape.
package l0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
