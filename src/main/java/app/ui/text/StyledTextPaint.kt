/*
 * Keeps a platform TextPaint in step with higher-level text styling by comparing each incoming
 * value with the stored field and writing to the paint only when it differs. Some properties are
 * set directly on the TextPaint, and others go through an AndroidPaintDelegate that wraps this
 * same paint and is created on first use. Solid colours set the paint colour and drop any shader.
 * PinStep brushes get a derived shader state that is rebuilt only when the brush or its packed
 * size changes.
 */
package app.ui.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import colors.modulate
import drawstyle.DrawStyle
import drawstyle.Fill
import drawstyle.StrokeStyle
import geometry.Offsets
import geometry.SizeValue
import graphics.Brush
import graphics.PinStep
import graphics.Shadow
import graphics.SolidColor
import graphics.isSameBlendMode
import graphics.toArgb
import paint.AndroidPaintDelegate
import runtime.LazyState
import runtime.derivedStateOf
import app.brush.TextDecoration

// A [TextPaint] that remembers the brush, shadow, text decoration and draw style
// it was given and only touches the paint when they change.
class StyledTextPaint(flags: Int) : TextPaint(flags) {

    // Created on first use by [paintDelegate].
    @JvmField
    var cachedPaintDelegate: AndroidPaintDelegate? = null

    @JvmField
    var textDecoration: TextDecoration? = null
    /**
     * Starts at 0, so a first call with a mode that isSameBlendMode treats as equal to 0 changes
     * nothing.
     */
    @JvmField
    var composeBlendMode: Int = 0
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var brush: Brush? = null
    /**
     * Together with brush, records which brush and packed size shaderState was built for.
     */
    @JvmField
    var brushSize: SizeValue? = null
    @JvmField
    var shaderState: LazyState? = null
    @JvmField
    var drawStyle: DrawStyle? = null

    /**
     * The same delegate is returned on every later call.
     */
    fun paintDelegate(): AndroidPaintDelegate {
        val delegate = cachedPaintDelegate
        if (delegate != null) return delegate
        return AndroidPaintDelegate(this).also { cachedPaintDelegate = it }
    }

    fun setComposeBlendMode(blendMode: Int) {
        if (isSameBlendMode(blendMode, composeBlendMode)) return
        paintDelegate().setBlendMode(blendMode)
        composeBlendMode = blendMode
    }

    fun applyBrush(newBrush: Brush?, newBrushSize: Long, alpha: Float) {
        // A null brush clears the shader state and the shader, and alpha is not applied in that
        // case.
        when (newBrush) {
            null -> {
                shaderState = null
                brush = null
                brushSize = null
                setShader(null)
            }
            is SolidColor -> setSolidColor(modulate(alpha, newBrush.value))
            is PinStep -> {
                // False when no size is stored yet, so the first PinStep always builds a shader
                // unless its size is the sentinel.
                val sizeUnchanged = brush == newBrush &&
                    brushSize?.let { SizeValue.equalsPacked(it.packedValue, newBrushSize) } == true
                // A size equal to this sentinel leaves the shader as it is.
                if (!sizeUnchanged && newBrushSize != 9205357640488583168L) {
                    brush = newBrush
                    brushSize = SizeValue(newBrushSize)
                    shaderState = derivedStateOf(ShaderProvider(0, newBrushSize, newBrush))
                }
                // Runs even when the shader was not rebuilt, reapplying the cached shader (or null
                // if there is none) before alpha is applied.
                paintDelegate().setShader(shaderState?.getValue() as Shader?)
                applyAlpha(this, alpha)
            }
        }
    }

    fun setSolidColor(newColor: Long) {
        // A color of 16L is ignored.
        if (newColor == 16L) return
        setColor(toArgb(newColor))
        // Clearing brush makes the next PinStep compare unequal, so its shader is rebuilt.
        shaderState = null
        brush = null
        brushSize = null
        setShader(null)
    }

    fun setDrawStyle(newDrawStyle: DrawStyle?) {
        // Null keeps the current style rather than resetting it.
        if (newDrawStyle == null) return
        if (drawStyle != newDrawStyle) {
            drawStyle = newDrawStyle
            // A DrawStyle that is neither Fill nor StrokeStyle is stored but leaves the paint
            // unchanged, and strokes always clear any path effect.
            if (newDrawStyle == Fill) {
                style = Paint.Style.FILL
            } else if (newDrawStyle is StrokeStyle) {
                paintDelegate().setStyle(Paint.Style.STROKE.ordinal)
                val stroke = newDrawStyle
                paintDelegate().setStrokeWidth(stroke.width)
                (paintDelegate().internalPaint as Paint).strokeMiter = stroke.miter
                paintDelegate().setStrokeJoin(stroke.join)
                paintDelegate().setStrokeCap(stroke.cap)
                (paintDelegate().internalPaint as Paint).pathEffect = null
            }
        }
    }

    fun setShadow(newShadow: Shadow?) {
        if (newShadow == null) return
        if (shadow != newShadow) {
            shadow = newShadow
            if (newShadow == Shadow.None) {
                clearShadowLayer()
            } else {
                val radius = newShadow.blurRadius
                // Paint.setShadowLayer removes the shadow when the radius is 0, so Float.MIN_VALUE
                // keeps a sharp shadow visible instead.
                setShadowLayer(
                    if (radius == 0f) Float.MIN_VALUE else radius,
                    Offsets.x(newShadow.offset),
                    Offsets.y(newShadow.offset),
                    toArgb(newShadow.color),
                )
            }
        }
    }

    fun setTextDecoration(newTextDecoration: TextDecoration?) {
        if (newTextDecoration == null) return
        if (textDecoration != newTextDecoration) {
            textDecoration = newTextDecoration
            val flags = newTextDecoration.mask
            // Tests single bits of the mask: mask 1 only underlines, mask 2 only strikes through
            // and mask 3 does both.
            val underline = flags or 1 == flags
            isUnderlineText = underline

            val lineThrough = flags or 2 == flags
            isStrikeThruText = lineThrough
        }
    }
}
