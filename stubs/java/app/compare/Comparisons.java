// Stand-in for app.compare.Comparisons: Kotlin's compareValues (kotlin.comparisons).
package app.compare;

public final class Comparisons {
    private Comparisons() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
