// Stand-in for R8's u0.b0_2 = material3 ColorSchemeKt: a = LocalColorScheme, d = fromToken.
package u0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class b0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    /** The scheme's colour for a token (ColorSchemeKt.fromToken, read through the composer). */
    public static long d(x0.d_2 token, androidx.compose.runtime.Composer composer) {
        return token.of((ColorScheme) composer.consume(a));
    }

    private b0_2() {
    }
}
