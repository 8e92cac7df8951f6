// Stand-in for the readable R8 name compose.material.TypographyKt = material3's TypographyKt (the theme's typography
// local, which material3 publishes to compiled callers only).
package compose.material;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyKt {
    private TypographyKt() {
    }

    public static final ProvidableCompositionLocal<androidx.compose.material3.Typography> LocalTypography =
            androidx.compose.material3.TypographyKt.getLocalTypography();
}
