// Stand-in for R8's G0.g_2 = ComposableLambdaKt: b = rememberComposableLambda(key, tracked, block).
package G0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class g_2 {
    private g_2() {
    }

    /**
     * Tracked is always true here, while rememberComposableLambda takes it from its caller.
     */
    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
