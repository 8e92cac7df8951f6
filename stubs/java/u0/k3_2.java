// Stand-in for R8's u0.k3_2 = material3 SurfaceKt: a = Surface(modifier, shape, color, ...) as compiled.
package u0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;

public final class k3_2 {
    private static final MethodHandle SURFACE = Mh.find(SurfaceKt.class, "Surface-T9BRK9s", Modifier.class, Shape.class,
            long.class, long.class, float.class, float.class, BorderStroke.class, Function2.class, Composer.class,
            int.class, int.class);

    private k3_2() {
    }

    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        Mh.call(SURFACE, modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                changed, defaults);
    }
}
