// Stand-in: rememberComposableLambda(key, tracked, block) under a readable name.
package composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import runtime.GroupComposer;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableLambda create(int key, Object block, GroupComposer composer) {
        // Tracked is always true and changed is 0, where the library call takes both from its
        // caller.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.getComposer(), 0);
    }
}
