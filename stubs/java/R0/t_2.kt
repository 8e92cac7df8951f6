// Stand-in for R8's R0.t_2 = androidx.compose.ui.graphics.Color as its packed Long: t_2(value) = the boxed
// Color of a packed value; b(alpha, c) = copy(alpha); fields b Black, c White, f Transparent.
package R0

import androidx.compose.ui.graphics.Color

object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()

    operator fun invoke(value: Long): Color = Color(value.toULong())

    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
