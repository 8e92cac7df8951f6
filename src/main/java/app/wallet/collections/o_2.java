/*
 * Deferred task that captures a service-factory binder and a destroyable runtime and, on
 * execute(), passes both to one of two binder routines chosen at construction.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.Lifecycle;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class o_2 implements Executable {
    public final RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder b;
    // Selects which binder task execute() runs.
    public final int a;
    public final Lifecycle.DestroyableTorRuntime c;

    /**
     * Parameter order matches what both routines take: binder first, then runtime.
     */
    public o_2(RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder serviceFactoryBinder, Lifecycle.DestroyableTorRuntime destroyableTorRuntime, int i) {
        this.a = i;
        this.b = serviceFactoryBinder;
        this.c = destroyableTorRuntime;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.Executable
    public final void execute() {
        switch (this.a) {
            case 0:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.i(this.b, this.c);
                return;
            // Any non-zero selector runs this routine.
            default:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.o(this.b, this.c);
                return;
        }
    }
}
