/*
 * Deferred task parallel to the stop-job task but carrying an ActionJob.Started; execute() passes
 * runtime, processor, sealed job and started job to one of two ActionProcessor routines.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class i_2 implements Executable {
    // Selects which start task execute() runs.
    public final int a;
    public final ActionJob.Started e;

    public final RealTorRuntime b;
    public final ActionJob.Sealed d;
    public final RealTorRuntime.ActionProcessor c;

    /**
     * All fields are final, so each instance targets the same jobs whenever execute() is called.
     */
    public i_2(RealTorRuntime realTorRuntime, RealTorRuntime.ActionProcessor actionProcessor, ActionJob.Sealed sealed, ActionJob.Started started, int i) {
        this.a = i;
        this.b = realTorRuntime;
        this.c = actionProcessor;
        this.d = sealed;
        this.e = started;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.Executable
    public final void execute() {
        switch (this.a) {
            case 0:
                RealTorRuntime.ActionProcessor.k(this.b, this.c, this.d, this.e);
                return;
            // Any non-zero selector runs this second routine.
            default:
                RealTorRuntime.ActionProcessor.j(this.b, this.c, this.d, this.e);
                return;
        }
    }
}
