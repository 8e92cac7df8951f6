// Stand-in for R8's d6.p_2 = kotlin.collections facade (i0 = collectionSizeOrDefault).
package d6;

public final class p_2 {
    private p_2() {}

    public static int i0(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
