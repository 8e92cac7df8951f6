/*
 * Success callback that casts its result to c6.r_2 and hands it to ActionProcessor.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.core.OnSuccess;

public final class b_2 implements OnSuccess {
    @Override // io.ixvilix.kmp.tor.runtime.core.OnSuccess
    public final void invoke(Object obj) {
        RealTorRuntime.ActionProcessor.l((c6.r_2) obj);
    }
}
