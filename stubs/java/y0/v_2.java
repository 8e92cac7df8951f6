// Stand-in for R8's y0.v_2 = CompositionScopedCoroutineScopeCanceller (rememberCoroutineScope's holder).
package y0;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands each remember lifecycle call to a canceller wrapping the given coroutine scope.
 */
public final class v_2 implements RememberObserver {
    private final CompositionScopedCoroutineScopeCanceller canceller;

    public v_2(CoroutineScope scope) {
        canceller = new CompositionScopedCoroutineScopeCanceller(scope);
    }

    public CoroutineScope getCoroutineScope() {
        return canceller.getCoroutineScope();
    }

    @Override
    public void onRemembered() {
        canceller.onRemembered();
    }

    @Override
    public void onForgotten() {
        canceller.onForgotten();
    }

    @Override
    public void onAbandoned() {
        canceller.onAbandoned();
    }
}
