// Stand-in: a Compose Density with text sizes as packed TextUnit values (type bits high, float bits low).
package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class UnitDensity(private val density: Density) {
    fun getFontScale(): Float = density.fontScale

    /** A packed sp/em size in pixels. */
    fun toPx(value: Long): Float = with(density) {
        val v = TextUnitValues.value(value)
        if (TextUnitTypes.equal(TextUnitValues.rawType(value), 8589934592L)) v.em.toPx() else v.sp.toPx()
    }

    /** Pixels as a packed sp size. */
    fun toTextUnit(px: Float): Long = with(density) {
        4294967296L or (px.toSp().value.toRawBits().toLong() and 0xffffffffL)
    }
}
