/*
 * Callback taking one argument that the selector treats as a CancellationException for a stop job
 * or a started job, or passes untyped to a service-factory binder routine. Two captured objects
 * supply context, and their types also depend on the selector.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.Lifecycle;
import io.ixvilix.kmp.tor.runtime.core.ItBlock;

import java.util.concurrent.CancellationException;

public final class h_2 implements ItBlock {
    // Selects which callback invoke() forwards to.
    public final int s;
    /**
     * Second captured object: a sealed job for selectors 0 and 1, a destroyable runtime otherwise.
     */
    public final Object S;

    /**
     * Primary target: a stop job for 0, a started job for 1, a service-factory binder for any
     * other selector.
     */
    public final Object T;

    /**
     * target lands in T and extra in S; swapping them at a call site makes the casts in invoke()
     * fail.
     */
    public h_2(Object target, int i, Object extra) {
        this.s = i;
        this.T = target;
        this.S = extra;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.ItBlock
    public final void invoke(Object obj) {
        switch (this.s) {
            case 0:
                CancellationException it = (CancellationException) obj;
                RealTorRuntime.ActionProcessor.f((ActionJob.StopJob) this.T, (ActionJob.Sealed) this.S, it);
                return;
            case 1:
                CancellationException cancellation = (CancellationException) obj;
                RealTorRuntime.ActionProcessor.i((ActionJob.Started) this.T, (ActionJob.Sealed) this.S, cancellation);
                return;
            default:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.b((RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder) this.T, (Lifecycle.DestroyableTorRuntime) this.S, obj);
                return;
        }
    }
}
