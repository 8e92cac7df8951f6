// Stand-in: the bounds of packed Constraints, handing on to androidx.compose.ui.unit.Constraints.
package units

import androidx.compose.ui.unit.Constraints

object ConstraintValues {
    @JvmStatic
    fun minWidth(packed: Long): Int = Constraints(packed).minWidth

    @JvmStatic
    fun maxWidth(packed: Long): Int = Constraints(packed).maxWidth

    @JvmStatic
    fun minHeight(packed: Long): Int = Constraints(packed).minHeight

    @JvmStatic
    fun maxHeight(packed: Long): Int = Constraints(packed).maxHeight

    @JvmStatic
    fun hasBoundedWidth(packed: Long): Boolean = Constraints(packed).hasBoundedWidth
}
