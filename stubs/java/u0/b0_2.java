// Stand-in for R8's u0.b0_2 = material3 ColorSchemeKt: a = LocalColorScheme.
package u0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class b0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private b0_2() {
    }
}
