/*
 * Deferred task carrying two untyped objects whose types depend on the selector: a binder with an
 * enqueued job, a sealed job with a Throwable, or a w6.e_2 with a TorDaemon. execute() casts them
 * and calls the matching static routine.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class r_2 implements Executable {
    public final Object c;
    // Selects which task execute() runs.
    public final int a;
    public final Object b;

    /**
     * target is stored in b and extra in c; every branch reads b as its first argument and c as
     * its second.
     */
    public r_2(Object target, int i, Object extra) {
        this.a = i;
        this.b = target;
        this.c = extra;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.Executable
    public final void execute() {
        switch (this.a) {
            case 0:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.m((RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder) this.b, (EnqueuedJob) this.c);
                return;
            case 1:
                RealTorRuntime$RealServiceFactoryDriver$executeStartService$job$1.h((ActionJob.Sealed) this.b, (Throwable) this.c);
                return;
            default:
                TorDaemon.d((w6.e_2) this.b, (TorDaemon) this.c);
                return;
        }
    }
}
