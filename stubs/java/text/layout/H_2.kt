// Stand-in for R8's text.layout.H_2 = androidx.compose.ui.text.TextMeasurer (b = measure$default); n_2.g = MultiParagraph.paint$default;
// the extensions are the R8 member names of TextLayoutResult/DrawScope/DrawContext/Canvas that the inlined drawText reads.
package text.layout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class H_2(@JvmField val measurer: TextMeasurer) {
    companion object {
        /** measure(text, style, overflow (1 Clip, 2 Ellipsis, 3 Visible), softWrap, maxLines, constraints (packed), ...). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun b(
            m: H_2, text: AnnotatedString, style: TextStyle, overflow: Int, softWrap: Boolean, maxLines: Int,
            constraints: Long, layoutDirection: LayoutDirection, density: Density, resolver: FontFamily.Resolver?,
            skipCache: Boolean, mask: Int,
        ): TextLayoutResult = m.measurer.measure(
            text, style, textOverflow(overflow), softWrap, maxLines,
            constraints = Constraints(constraints), layoutDirection = layoutDirection, density = density,
            skipCache = skipCache,
        )

        private fun textOverflow(value: Int) = when (value) {
            1 -> TextOverflow.Clip
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> throw IllegalArgumentException("TextOverflow $value")
        }
    }
}

object n_2 {
    /** paint(canvas, color, shadow, decoration, drawStyle, blendMode 3 = SrcOver); mask bits 2/4/8/16 take the defaults. */
    @JvmStatic
    fun g(p: MultiParagraph, canvas: Canvas, color: Long, shadow: Shadow?, decoration: TextDecoration?,
          drawStyle: DrawStyle?, blendMode: Int, mask: Int) {
        val c = if (mask and 2 != 0) Color.Unspecified else Color(color.toULong())
        val blend = if (blendMode == 3) BlendMode.SrcOver else throw IllegalArgumentException("BlendMode $blendMode")
        p.paint(canvas, c, if (mask and 4 != 0) null else shadow, if (mask and 8 != 0) null else decoration,
            if (mask and 16 != 0) null else drawStyle, blend)
    }
}

/** layoutInput */
val TextLayoutResult.a: TextLayoutInput get() = layoutInput
/** multiParagraph */
val TextLayoutResult.b: MultiParagraph get() = multiParagraph
/** size, packed (width high, height low) */
val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
/** hasVisualOverflow */
fun TextLayoutResult.d(): Boolean = hasVisualOverflow
/** overflow as its Int value (1 Clip, 2 Ellipsis, 3 Visible ...) */
val TextLayoutInput.f: Int get() = overflow.hashCode()

/** size */
fun DrawScope.c(): Size = size
/** drawContext */
fun DrawScope.L(): DrawContext = drawContext
/** size, packed as two float bit patterns (width high, height low) */
fun DrawContext.I(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
/** canvas */
fun DrawContext.u(): Canvas = canvas
/** transform, under its R8 class Q4.f_2 */
val DrawContext.S: Q4.f_2 get() = Q4.f_2(transform)
/** save() */
fun Canvas.m() = save()
