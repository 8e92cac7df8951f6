// Stand-in: the parts of a packed TextUnit (unit type in bits 32-39, float value in the low 32 bits).
package units

object TextUnitValues {
    @JvmStatic
    fun rawType(packed: Long): Long = packed and 0xff00000000L

    @JvmStatic
    fun value(packed: Long): Float = Float.fromBits(packed.toInt())
}
