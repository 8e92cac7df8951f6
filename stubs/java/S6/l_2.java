// Stand-in for R8's merged S6.l_2: Z/a0 = stringResource, N/M = listOf, G = lastIndex, y = Modifier.clip,
// g0 = verticalScroll, V = rememberScrollState.
package S6;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static String Z(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String a0(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static <T> List<T> N(T[] items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> List<T> M(T item) {
        return CollectionsKt.listOf(item);
    }

    public static int G(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static Modifier y(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static Modifier g0(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static ScrollState V(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
