/*
 * Deferred task that captures a runtime, its action processor, a sealed job and a stop job, then
 * passes all four to one of two ActionProcessor routines when execute() runs.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class g_2 implements Executable {
    // Selects which stop task execute() runs.
    public final int a;
    public final ActionJob.StopJob e;
    public final RealTorRuntime.ActionProcessor c;

    public final RealTorRuntime b;
    public final ActionJob.Sealed d;

    public g_2(RealTorRuntime realTorRuntime, RealTorRuntime.ActionProcessor actionProcessor, ActionJob.Sealed sealed, ActionJob.StopJob stopJob, int i) {
        this.a = i;
        this.b = realTorRuntime;
        this.c = actionProcessor;
        this.d = sealed;
        this.e = stopJob;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.Executable
    public final void execute() {
        // Both branches receive the same four captured values in the same order; only the target
        // routine differs.
        switch (this.a) {
            case 0:
                RealTorRuntime.ActionProcessor.h(this.b, this.c, this.d, this.e);
                return;
            // Every selector except 0 takes this branch, so only zero versus non-zero matters.
            default:
                RealTorRuntime.ActionProcessor.d(this.b, this.c, this.d, this.e);
                return;
        }
    }
}
