/*
 * Forwards the fallback line-spacing flag to a StaticLayout.Builder.
 */
package text.font;

import android.text.StaticLayout;

public abstract class StaticLayoutCompat {
    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallback) {
        builder.setUseLineSpacingFromFallbacks(useFallback);
    }
}
