// Stand-in for R8's u0.V0_2 = material3 IconKt: a = Icon(ImageVector, ...) as compiled.
package u0;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;

public final class V0_2 {
    private static final MethodHandle ICON = Mh.find(IconKt.class, "Icon-ww6aTOc", ImageVector.class, String.class,
            Modifier.class, long.class, Composer.class, int.class, int.class);

    private V0_2() {
    }

    public static void a(ImageVector icon, String description, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Mh.call(ICON, icon, description, modifier, tint, composer, changed, defaults);
    }
}
