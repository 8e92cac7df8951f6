// Stand-in for R8's u0.O3_2 = material3 TypographyKt: a = LocalTypography.
package u0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class O3_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private O3_2() {
    }
}
