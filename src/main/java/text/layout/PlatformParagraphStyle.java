package text.layout;

/**
 * Only includeFontPadding takes part in equality. DEFAULT and the no-arg constructor both set it
 * to false.
 */
public final class PlatformParagraphStyle {

    public static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle(false);

    public final boolean includeFontPadding;

    public PlatformParagraphStyle() {
        super();
        this.includeFontPadding = false;
    }

    public PlatformParagraphStyle(boolean includeFontPadding) {
        super();
        this.includeFontPadding = includeFontPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformParagraphStyle)) {
            return false;
        }
        boolean otherIncludeFontPadding = ((PlatformParagraphStyle) other).includeFontPadding;
        return this.includeFontPadding == otherIncludeFontPadding;
    }

    @Override
    public final int hashCode() {
        // The added 0 and the fixed emojiSupportMatch text in toString treat that setting as
        // identical for all instances.
        int i = Boolean.hashCode(includeFontPadding) * 31;
        return Integer.hashCode(0) + i;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PlatformParagraphStyle(includeFontPadding=");
        stringBuilder.append(this.includeFontPadding);
        stringBuilder.append(", emojiSupportMatch=EmojiSupportMatch.Default)");
        return stringBuilder.toString();
    }
}
