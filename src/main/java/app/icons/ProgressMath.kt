/*
 * Clamps Long or Int values into min..max via coerceIn; min above max throws.
 */
package app.icons

/** R8-merged helpers: clamp = coerceIn. */
object ProgressMath {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
