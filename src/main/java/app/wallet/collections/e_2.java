/*
 * Failure callback that casts the incoming object to Throwable and routes it to one of two static
 * handlers, chosen by the selector fixed at construction.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.core.OnFailure;

public final class e_2 implements OnFailure {
    // Selects which failure handler invoke() forwards to.
    public final int s;

    public e_2(int i) {
        this.s = i;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.OnFailure
    public final void invoke(Object obj) {
        // A non-Throwable argument fails here with ClassCastException before any handler runs.
        Throwable it = (Throwable) obj;
        switch (this.s) {
            case 0:
                RealTorRuntime.ActionProcessor.e(it);
                return;
            // Any selector other than 0, negatives included, reaches the service-binder handler.
            default:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.c(it);
                return;
        }
    }
}
