// Stand-ins for R8's compose geometry names: Q0.c_2 Offset (d x, e y of a packed offset), Q0.f_2 Size (d width, b height), Q0.d_2 Rect (a left, b top, c right, d bottom).
package Q0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object c_2 {
    /** x of an Offset packed as two float bit patterns (x high, y low). */
    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun e(packed: Long): Float = Float.fromBits(packed.toInt())
}

object f_2 {
    @JvmStatic
    fun d(size: Size): Float = size.width

    @JvmStatic
    fun b(size: Size): Float = size.height
}

class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}
