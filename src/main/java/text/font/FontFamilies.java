/*
 * Shared family constants; the two named ones are NamedFontFamily subclasses created while this
 * base class initializes.
 */
package text.font;

public abstract class FontFamilies {
    public static final DefaultFontFamily DEFAULT_INTERCEPTOR = new DefaultFontFamily();
    public static final NamedFontFamily SANS_SERIF = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final NamedFontFamily MONOSPACE = new NamedFontFamily("monospace", "FontFamily.Monospace");
}
