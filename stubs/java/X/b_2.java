// Stand-in for R8's X.b_2 = dagger.internal.MapBuilder, whose map (a) the code fills itself.
package X;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Map<Object, Object> a;

    public b_2(int expectedSize) {
        a = new LinkedHashMap<>(Math.max(expectedSize, 1));
    }
}
