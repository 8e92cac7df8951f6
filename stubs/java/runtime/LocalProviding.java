// Stand-in: CompositionLocalProvider(value, content) under a readable name.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocalProviding {
    private LocalProviding() {
    }

    @SuppressWarnings("unchecked")
    public static void provide(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, ?> content,
                               GroupComposer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer.getComposer(), changed);
    }
}
