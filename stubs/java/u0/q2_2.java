// Stand-in for R8's u0.q2_2 = material3 ProgressIndicatorKt: b = CircularProgressIndicator,
// c = LinearProgressIndicator(progress), as compiled.
package u0;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class q2_2 {
    private static final MethodHandle CIRCULAR = Mh.find(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w",
            Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class);
    private static final MethodHandle LINEAR = Mh.find(ProgressIndicatorKt.class, "LinearProgressIndicator-GJbTh5U",
            Function0.class, Modifier.class, long.class, long.class, int.class, float.class, Function1.class,
            Composer.class, int.class, int.class);

    private q2_2() {
    }

    public static void b(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        Mh.call(CIRCULAR, modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }

    public static void c(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap,
            float gapSize, Function1 drawStopIndicator, Composer composer, int changed, int defaults) {
        Mh.call(LINEAR, progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed,
                defaults);
    }
}
