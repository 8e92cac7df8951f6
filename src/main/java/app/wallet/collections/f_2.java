/*
 * Deferred task holding one untyped payload whose real type depends on the selector; execute()
 * casts the payload and calls the matching static runtime or stop-job routine.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class f_2 implements Executable {
    // Selects which task execute() runs.
    public final int a;

    /**
     * Untyped payload: a RealTorRuntime for selectors 0 and 1, otherwise an ActionJob.StopJob; a
     * mismatch shows up as ClassCastException only when execute() runs, not at construction.
     */
    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.Executable
    public final void execute() {
        switch (this.a) {
            case 0:
                RealTorRuntime.ActionProcessor.a((RealTorRuntime) this.b);
                return;
            case 1:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.k((RealTorRuntime) this.b);
                return;
            default:
                RealTorRuntime$RealServiceFactoryDriver$executeStartService$job$1.b((ActionJob.StopJob) this.b);
                return;
        }
    }
}
