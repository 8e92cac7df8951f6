/*
 * Family named by a platform family name, printing its displayName.
 */
package text.font;

public final class NamedFontFamily extends FontFamilies {
    public final String familyName;
    public final String displayName;

    public NamedFontFamily(String familyName, String displayName) {
        this.familyName = familyName;
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        // Prints the display name, such as FontFamily.Monospace, not the platform name.
        return displayName;
    }
}
