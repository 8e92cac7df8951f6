// Stand-in for R8's merged F.e_2: y = kotlin.enums enumEntries over an enum's values().
package F;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class e_2 {
    private e_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> y(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
