// Stand-in for R8's merged F.e_2: y = kotlin.enums enumEntries over an enum's values(); b = compose Constraints(...); R = the network suffix (AppUtils.testnetSuffix).
package F;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class e_2 {
    private e_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> y(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    public static String R(android.content.Context context) {
        return app.util.AppUtils.testnetSuffix(context);
    }

    /** b = androidx.compose.ui.unit.Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
