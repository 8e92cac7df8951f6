// Stand-in for Kotlin's CollectionsKt under the R8 name the code calls (concatLists = Collection.plus).
package app.wallet.collections;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list of the first collection's elements followed by the second's. */
    public static ArrayList concatLists(Collection<?> first, Collection<?> second) {
        ArrayList<Object> result = new ArrayList<>(first.size() + second.size());
        result.addAll(first);
        result.addAll(second);
        return result;
    }

    /** Kotlin's joinToString; bits 2, 4 and 8 of mask leave prefix, postfix and limit at their defaults. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString((Iterable) items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, "...", (kotlin.jvm.functions.Function1) transform);
    }
}
