// Stand-in for Kotlin's compareValues (kotlin.comparisons) under its R8 name.
package comparison;

public final class ValueOrdering {
    private ValueOrdering() {
    }

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
