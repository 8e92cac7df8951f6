// Stand-in for the spelling app.support.CoroutineBuilders of kotlinx.coroutines' launch with default arguments (= A6.C_2.v).
package app.support;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** launch(scope, context, start, block); bit 1 of mask = default context, bit 2 = default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return A6.C_2.v(scope, context, start, (Function2) block, mask);
    }
}
