// Stand-in: Offset.x/y of a packed Offset (two float bit patterns, x high, y low).
package geometry

object OffsetValues {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
