// Stand-in for Compose's DefaultFontFamily under the readable name text.font.DefaultFontFamily: the family with no
// name, which FontFamilies.DEFAULT_INTERCEPTOR holds (a resolver treats it as no family at all).
package text.font;

public final class DefaultFontFamily extends FontFamilies {
}
