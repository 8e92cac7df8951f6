/*
 * Holds paragraph-style defaults and a merge helper. mergeParagraphStyle overlays the given values
 * on an existing HashProvider style, and each argument left at its unset marker keeps the style's
 * own value.
 */
package text.layout;

import app.brush.FontFamilyRef;
import app.brush.FontSizeValue;
import app.brush.FontStyleRef;
import app.brush.LineHeightValue;
import app.brush.TextIndentValue;
import app.brush.TextMotion;
import app.input.Checks;
import app.ui.unit.TextUnit;
import app.ui.unit.TextUnitType;

public abstract class ParagraphStyleUtils {

    public static final int DEFAULT_INT;

    public static final long DEFAULT_PACKED;

    static {
        DEFAULT_INT = 0;
        TextUnitType[] types = TextUnit.types;
        DEFAULT_PACKED = TextUnit.unspecified;
    }

    // Returns the style unchanged when no argument overrides it, else a merged copy.
    public static final HashProvider mergeParagraphStyle(HashProvider style, int textAlign, int lineHeight, long textIndent, FontFamilyRef lineBreak, PlatformParagraphStyle hyphens, FontStyleRef fontStyle, int indent, int drawContent, TextMotion widthPx) {
        // Unset markers differ per argument: Integer.MIN_VALUE for textAlign, lineHeight and
        // drawContent, an unspecified packed unit for textIndent, 0 for indent, and null for the
        // object arguments. The style object itself is returned only when every argument is unset
        // or already equal to the style's value, so no copy is allocated.
        if ((FontSizeValue.same(textAlign, Integer.MIN_VALUE) || FontSizeValue.same(textAlign, style.textAlign))
                && (Checks.isUnspecified(textIndent) || TextUnit.same(textIndent, style.textIndent))
                && (lineBreak == null || lineBreak.equals(style.lineBreak))
                && (LineHeightValue.same(lineHeight, Integer.MIN_VALUE) || LineHeightValue.same(lineHeight, style.lineHeight))
                && (hyphens == null || hyphens.equals(style.hyphens))
                && (fontStyle == null || fontStyle.equals(style.fontStyle))
                && (indent == 0 || indent == style.indent)
                && (TextIndentValue.same(drawContent, Integer.MIN_VALUE) || TextIndentValue.same(drawContent, style.drawContent))
                && (widthPx == null || widthPx.equals(style.widthPx))) {
            return style;
        }
        long mergedTextIndent = Checks.isUnspecified(textIndent) ? style.textIndent : textIndent;
        FontFamilyRef mergedLineBreak = lineBreak == null ? style.lineBreak : lineBreak;
        int mergedTextAlign = FontSizeValue.same(textAlign, Integer.MIN_VALUE) ? style.textAlign : textAlign;
        int mergedLineHeight = LineHeightValue.same(lineHeight, Integer.MIN_VALUE) ? style.lineHeight : lineHeight;
        PlatformParagraphStyle styleHyphens = style.hyphens;
        // The style's hyphens is kept only when the argument is null, otherwise the argument wins.
        // When both are null the result is null, which equals the style's value anyway.
        PlatformParagraphStyle mergedHyphens = styleHyphens != null && hyphens == null ? styleHyphens : hyphens;
        FontStyleRef mergedFontStyle = fontStyle == null ? style.fontStyle : fontStyle;
        // Because 0 is the unset marker for indent, passing 0 always keeps the style's indent
        // rather than overriding it.
        int mergedIndent = indent == 0 ? style.indent : indent;
        int mergedDrawContent = TextIndentValue.same(drawContent, Integer.MIN_VALUE) ? style.drawContent : drawContent;
        TextMotion mergedWidthPx = widthPx == null ? style.widthPx : widthPx;
        HashProvider hashProvider = new HashProvider(mergedTextAlign, mergedLineHeight, mergedTextIndent, mergedLineBreak, mergedHyphens, mergedFontStyle, mergedIndent, mergedDrawContent, mergedWidthPx);
        return hashProvider;
    }
}
