// Stand-in for R8's d6.t_2 = kotlin.collections facade (l0 = addAll).
package d6;

public final class t_2 {
    private t_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean l0(java.util.Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
