// Stand-in for R8-outlined helpers under the name the code calls: Kotlin data-class steps (toString/hashCode) and
// the layout node hash update of the compiled Compose layouts.
package app.nav;

public final class ComposeUiUpdater {
    private ComposeUiUpdater() {
    }

    /** sb.append(value).append(suffix).toString(), the tail of a data class's toString. */
    public static String appendLong(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** One data-class hashCode step: (hash + value.hashCode()) * multiplier. */
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One data-class hashCode step for a Boolean field: (hash + value.hashCode()) * multiplier. */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One data-class hashCode step for an Int field: (hash + value.hashCode()) * multiplier. */
    public static int hashCombine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** sb.append(value).append(suffix).toString(), the tail of a data class's toString. */
    public static String appendFieldAndClose(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** sb.append(value).append(suffix).toString(), under the other name the code calls. */
    public static String concat(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Same tail as appendFieldAndClose under the other name the code calls. */
    public static String appendAndClose(StringBuilder sb, int value, String suffix) {
        return appendFieldAndClose(sb, value, suffix);
    }

    /** Same step as hashCombine under the other name the code calls. */
    public static int combineHash(int value, int hash, int multiplier) {
        return hashCombine(value, hash, multiplier);
    }

    /** sb.append(value).append(suffix).toString(), the tail of a data class's toString for a String field. */
    public static String finishWith(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** hashCode step for an object field: (hash + value.hashCode()) * multiplier. */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** hashCode step for a Long field: (hash + value.hashCode()) * multiplier. */
    public static int longHashStep(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** hashCode step for an object field, hash first: (hash + value.hashCode()) * multiplier. */
    public static int mixHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** sb.append(value).append(suffix).toString(), the tail of a data class's toString. */
    public static String appendLongAndBuild(long value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    /** The layout node's composite-key hash set through the composer (Compose's Updater.set), as B2.S_2.y does. */
    public static void update(int hash, androidx.compose.runtime.Composer composer, int value,
            kotlin.jvm.functions.Function2 setter) {
        B2.S_2.y(hash, composer, value, setter);
    }
}
