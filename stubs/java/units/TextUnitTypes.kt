// Stand-in: TextUnitType equality on raw type values.
package units

object TextUnitTypes {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}
