/*
 * Stateless marker type: all its instances are equal to each other and share the hash 0.
 */
package text.layout;

public final class EmojiSupportDefault {

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Any other EmojiSupportDefault counts as equal, because the class has no fields to
        // compare.
        if (!(other instanceof EmojiSupportDefault)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "EmojiSupportMatch.Default";
    }
}
