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
}
