// Stand-in for R8's outline bag b5.a_2: c(x, y) = a PathBuilder after moveTo(x, y); l = a string resource read
// in its own replace group.
package b5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class a_2 {
    private a_2() {
    }

    public static E.r0 c(float x, float y) {
        return new E.r0(2).m(x, y);
    }

    public static String l(Composer composer, int key, int resId, Composer inner, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(resId, inner, 0);
        composer.endReplaceGroup();
        return text;
    }
}
