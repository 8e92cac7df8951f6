// Stand-in for R8's merged y0.d_2: U = Updater.set, Y = updateChangedFlags, X = composeImmediateRuntimeError.
package y0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {
    }

    /** Updater.set(value, block): writes when inserting or when the value changed. */
    public static <T, V> void U(V value, Function2<T, V, Unit> block, Composer composer) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static int Y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** composeImmediateRuntimeError: throws the runtime's internal-error exception. */
    public static void X(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
