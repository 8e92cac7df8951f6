// Stand-in for R8's androidx.compose.foundation.layout.a_2 = PaddingKt.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun g(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(horizontal, vertical) with the $default mask (1 = horizontal, 2 = vertical is 0). */
    @JvmStatic fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** padding(start, top, end, bottom) with the $default mask (bit i: side i is 0). */
    @JvmStatic fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(side(start, mask, 1), side(top, mask, 2), side(end, mask, 4), side(bottom, mask, 8))

    /** PaddingValues(horizontal, vertical) with the $default mask. */
    @JvmStatic fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(side(horizontal, mask, 1), side(vertical, mask, 2))

    /** PaddingValues(start, top, end = 0, bottom) with the $default mask (1 = start, 2 = top are 0). */
    @JvmStatic fun c(start: Float, top: Float, bottom: Int, mask: Int): PaddingValues =
        PaddingValues(side(start, mask, 1), side(top, mask, 2), 0.dp, bottom.dp)

    private fun side(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else value.dp
}
