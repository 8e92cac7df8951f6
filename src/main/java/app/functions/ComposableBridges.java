package app.functions;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;

/**
 * The erased invoke of Function4 / Function3 that the Compose compiler leaves out of classes
 * implementing a composable function type; each hands on to the composable invoke.
 */
final class ComposableBridges {
    private ComposableBridges() {
    }

    static Object transfer(TransferInvoker content, Object scope, Object entry, Object composer, Object changed) {
        content.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, (int) (Integer) changed);
        return Unit.INSTANCE;
    }

    static Object padded(ContentTransformInvoker content, Object padding, Object composer, Object changed) {
        content.invoke((PaddingValues) padding, (Composer) composer, (int) (Integer) changed);
        return Unit.INSTANCE;
    }
}
