// Stand-in: Compose's ceilToIntPx under a readable name.
package rounding

import kotlin.math.ceil
import kotlin.math.roundToInt

object Rounding {
    @JvmStatic
    fun ceilToInt(value: Float): Int = ceil(value).roundToInt()
}
