/*
 * Builds a text style part way between two text styles and provides it, with a content color, to a
 * wrapped composable lambda. Each call either skips the group or rebuilds the whole style from
 * start, stop and fraction, so no state is kept between calls. Span attributes are merged first,
 * then paragraph attributes, and the two are joined into one TextStyle. An override color, when
 * enabled, replaces the text color only after that merge.
 */
package app.motion

import animation.AnimatedState
import colors.modulateAlpha
import text.font.FontWeight
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import graphics.lerpColor
import mathutil.lerp
import mathutil.lerpInt
import runtime.Composer
import text.layout.ParagraphStyle
import text.layout.PlatformOptions
import text.layout.PlatformParagraphStyle
import text.layout.PlatformSpanStyle
import text.layout.SpanStyle
import text.layout.TextStyle
import text.layout.lerpDiscrete
import text.layout.lerpTextUnit
import textstyle.BaselineShift
import app.brush.BrushStyle
import textstyle.ColorStyle
import textstyle.Hyphens
import textstyle.LineBreak
import textstyle.TextAlign
import textstyle.TextDirection
import textstyle.TextForegroundStyle
import textstyle.TextGeometricTransform
import textstyle.TextIndent
import textstyle.UnspecifiedStyle

/**
 * Content that interpolates between [start] and [stop] by [fraction] and provides the
 * resulting text style, together with [contentColor], to [content]. When
 * [useOverrideColor] is set, the text color is taken from [overrideColor].
 */
class TextStyleLerpContent(
    val start: TextStyle,
    val stop: TextStyle,
    val fraction: Float,
    val contentColor: AnimatedState,
    val content: (Composer, Int) -> Unit,
    val useOverrideColor: Boolean,
    val overrideColor: AnimatedState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the parent reports no changes and recomposition may be skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Foreground stays UnspecifiedStyle unless one of three paths replaces it, chosen by
        // whether each side is a BrushStyle: neither, both, or only one.
        val startSpan = start.spanStyle
        val stopSpan = stop.spanStyle
        val startForeground = startSpan.foreground
        val stopForeground = stopSpan.foreground
        var foreground: TextForegroundStyle = UnspecifiedStyle
        if (startForeground !is BrushStyle && stopForeground !is BrushStyle) {
            // Neither side is a brush style, so the two color values are blended and the result is
            // wrapped in a new ColorStyle.
            val color = lerpColor(startForeground.color, stopForeground.color, fraction)
            // 16L marks an unspecified color.
            if (color != 16L) {
                foreground = ColorStyle(color)
            }
        } else if (startForeground is BrushStyle && stopForeground is BrushStyle) {
            // Both sides carry brushes: the brush itself goes through lerpDiscrete while alpha is
            // blended on its own. A solid brush becomes a plain ColorStyle whose value is
            // modulated by that alpha, and a shader brush keeps the blended alpha in a new
            // BrushStyle. A null brush or any other brush type leaves the foreground unspecified.
            val brush = lerpDiscrete(startForeground.brush, stopForeground.brush, fraction)
            val alpha = lerp(startForeground.alpha, stopForeground.alpha, fraction)
            if (brush != null) {
                when (brush) {
                    is SolidColor -> {
                        val color = modulateAlpha(alpha, brush.value)
                        if (color != 16L) {
                            foreground = ColorStyle(color)
                        }
                    }
                    is ShaderBrush -> foreground = BrushStyle(brush, alpha)
                }
            }
        } else {
            // One side is a brush and the other a color, so the whole foreground style objects are
            // handed to lerpDiscrete.
            foreground = lerpDiscrete(startForeground, stopForeground, fraction)
        }

        val fontFamily = lerpDiscrete(startSpan.fontFamily, stopSpan.fontFamily, fraction)
        val fontSize = lerpTextUnit(startSpan.fontSize, stopSpan.fontSize, fraction)
        // A missing weight counts as FontWeight.Normal. lerpInt takes the fraction first, and its
        // result is clamped to 1..1000 before FontWeight is built, so a result of 0 becomes 1 and
        // 1200 becomes 1000.
        val startWeight = startSpan.fontWeight ?: FontWeight.Normal
        val stopWeight = stopSpan.fontWeight ?: FontWeight.Normal
        val fontWeight = FontWeight(lerpInt(fraction, startWeight.weight, stopWeight.weight).coerceIn(1, 1000))
        val fontStyle = lerpDiscrete(startSpan.fontStyle, stopSpan.fontStyle, fraction)
        val fontSynthesis = lerpDiscrete(startSpan.fontSynthesis, stopSpan.fontSynthesis, fraction)
        val fontFeatureSettings = lerpDiscrete(startSpan.fontFeatureSettings, stopSpan.fontFeatureSettings, fraction)
        val letterSpacing = lerpTextUnit(startSpan.letterSpacing, stopSpan.letterSpacing, fraction)
        // A missing baseline shift counts as a multiplier of 0, so the span always gets a
        // BaselineShift even when neither input had one.
        val baselineShift = lerp(
            startSpan.baselineShift?.multiplier ?: 0f,
            stopSpan.baselineShift?.multiplier ?: 0f,
            fraction,
        )
        // A missing transform is taken as TextGeometricTransform.None, and scaleX and skewX are
        // blended separately into a fresh transform.
        val startTransform = startSpan.textGeometricTransform ?: TextGeometricTransform.None
        val stopTransform = stopSpan.textGeometricTransform ?: TextGeometricTransform.None
        val geometricTransform = TextGeometricTransform(
            lerp(startTransform.scaleX, stopTransform.scaleX, fraction),
            lerp(startTransform.skewX, stopTransform.skewX, fraction),
        )
        val localeList = lerpDiscrete(startSpan.localeList, stopSpan.localeList, fraction)
        val background = lerpColor(startSpan.background, stopSpan.background, fraction)
        val textDecoration = lerpDiscrete(startSpan.textDecoration, stopSpan.textDecoration, fraction)
        // A missing shadow is replaced by a default Shadow(), so the result always carries a
        // shadow whose color, offset and blur are blended separately.
        val startShadow = startSpan.shadow ?: Shadow()
        val stopShadow = stopSpan.shadow ?: Shadow()
        val shadowColor = lerpColor(startShadow.color, stopShadow.color, fraction)
        // Offsets pack x in the high 32 bits and y in the low 32 bits.
        val startOffset = startShadow.offset
        val stopOffset = stopShadow.offset
        // Float.fromBits turns each 32-bit half back into a float before blending; a packed offset
        // whose high half is 0x3F800000 has x equal to 1.0f.
        val offsetX = lerp(
            Float.fromBits((startOffset shr 32).toInt()),
            Float.fromBits((stopOffset shr 32).toInt()),
            fraction,
        )
        val offsetY = lerp(
            Float.fromBits((startOffset and 0xffffffffL).toInt()),
            Float.fromBits((stopOffset and 0xffffffffL).toInt()),
            fraction,
        )
        // Repacks into the same layout. The y bits are masked to 32 because toLong sign-extends a
        // negative y, which would otherwise overwrite the x half.
        val shadowOffset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        val shadowBlur = lerp(startShadow.blurRadius, stopShadow.blurRadius, fraction)
        val shadow = Shadow(shadowColor, shadowOffset, shadowBlur)
        val startPlatform = startSpan.platformStyle
        val platformStyle = if (startPlatform == null && stopSpan.platformStyle == null) {
            null
        } else {
            startPlatform ?: PlatformSpanStyle.Default
        }
        val drawStyle = lerpDiscrete(startSpan.drawStyle, stopSpan.drawStyle, fraction)
        // Arguments are positional, so their order must match the SpanStyle constructor exactly.
        val spanStyle = SpanStyle(
            foreground,
            fontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            BaselineShift(baselineShift),
            geometricTransform,
            localeList,
            background,
            textDecoration,
            shadow,
            platformStyle,
            drawStyle,
        )

        val startParagraph = start.paragraphStyle
        val stopParagraph = stop.paragraphStyle
        // Raw values are wrapped in TextAlign and TextDirection for lerpDiscrete and unwrapped
        // with .value, as line break and hyphens are below.
        val textAlign = lerpDiscrete(
            TextAlign(startParagraph.textAlign),
            TextAlign(stopParagraph.textAlign),
            fraction,
        ).value
        val textDirection = lerpDiscrete(
            TextDirection(startParagraph.textDirection),
            TextDirection(stopParagraph.textDirection),
            fraction,
        ).value
        val lineHeight = lerpTextUnit(startParagraph.lineHeight, stopParagraph.lineHeight, fraction)
        val startIndent = startParagraph.textIndent ?: TextIndent.None
        val stopIndent = stopParagraph.textIndent ?: TextIndent.None
        // Missing indents count as TextIndent.None, and the first-line and rest-line indents are
        // blended separately.
        val textIndent = TextIndent(
            lerpTextUnit(startIndent.firstLine, stopIndent.firstLine, fraction),
            lerpTextUnit(startIndent.restLine, stopIndent.restLine, fraction),
        )
        val startPlatformParagraph = startParagraph.platformStyle
        val stopPlatformParagraph = stopParagraph.platformStyle
        // Stays null only when neither paragraph has a platform style, and otherwise a missing
        // side counts as the default. When includeFontPadding differs, a new style is built from
        // the flag lerpDiscrete picks, and when it agrees, the start side is reused.
        val platformParagraph = if (startPlatformParagraph == null && stopPlatformParagraph == null) {
            null
        } else {
            val from = startPlatformParagraph ?: PlatformParagraphStyle.Default
            val to = stopPlatformParagraph ?: PlatformParagraphStyle.Default
            if (from.includeFontPadding != to.includeFontPadding) {
                lerpDiscrete(PlatformOptions(), PlatformOptions(), fraction)
                PlatformParagraphStyle(lerpDiscrete(from.includeFontPadding, to.includeFontPadding, fraction))
            } else {
                from
            }
        }
        val lineHeightStyle = lerpDiscrete(startParagraph.lineHeightStyle, stopParagraph.lineHeightStyle, fraction)
        val lineBreak = lerpDiscrete(
            LineBreak(startParagraph.lineBreak),
            LineBreak(stopParagraph.lineBreak),
            fraction,
        ).value
        val hyphens = lerpDiscrete(
            Hyphens(startParagraph.hyphens),
            Hyphens(stopParagraph.hyphens),
            fraction,
        ).value
        val textMotion = lerpDiscrete(startParagraph.textMotion, stopParagraph.textMotion, fraction)
        val paragraphStyle = ParagraphStyle(
            textAlign,
            textDirection,
            lineHeight,
            textIndent,
            platformParagraph,
            lineHeightStyle,
            lineBreak,
            hyphens,
            textMotion,
        )

        val textStyle = TextStyle(spanStyle, paragraphStyle)
        // The override is applied through copy after the merge, so it replaces whatever foreground
        // the blend produced.
        val style = if (useOverrideColor) {
            textStyle.copy(color = overrideColor.state.value.packedValue)
        } else {
            textStyle
        }
        // Both colors are read from their AnimatedState values during this call and passed as
        // packed longs.
        ProvideContentColorTextStyle(contentColor.state.value.packedValue, style, content, composer, 0)
    }
}
