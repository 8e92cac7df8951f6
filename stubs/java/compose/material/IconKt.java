// Stand-in for the readable name compose.material.IconKt = material3's IconKt as Java calls it: Icon(ImageVector, ...)
// hands on to the compiled Icon (through u0.V0_2).
package compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconKt {
    private IconKt() {
    }

    public static void Icon(ImageVector icon, String description, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        u0.V0_2.a(icon, description, modifier, tint, composer, changed, defaults);
    }

    /** The same call under its Kotlin callers' name. */
    public static void icon(ImageVector icon, String description, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Icon(icon, description, modifier, tint, composer, changed, defaults);
    }
}
