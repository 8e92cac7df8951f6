/*
 * Single-argument callback routing to cancellation or failure handlers for sealed, started and
 * command jobs, or handing a TorCtrl to a temporary command queue. The selector fixes both the
 * captured object's type and the argument's type.
 */
package io.ixvilix.kmp.tor.runtime;

import io.ixvilix.kmp.tor.runtime.core.ItBlock;
import io.ixvilix.kmp.tor.runtime.ctrl.TempTorCmdQueue;
import io.ixvilix.kmp.tor.runtime.ctrl.TorCtrl;

import java.util.concurrent.CancellationException;

public final class b_2 implements ItBlock {
    // Selects which callback invoke() forwards to.
    public final int s;
    /**
     * Cast to ActionJob.Sealed, ActionJob.Started, TorCmdJob or TempTorCmdQueue for selectors 0,
     * 1, 2 and any other value respectively.
     */
    public final Object S;

    public b_2(Object obj, int i) {
        this.s = i;
        this.S = obj;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.ItBlock
    public final void invoke(Object obj) {
        switch (this.s) {
            case 0:
                // Only this branch takes a general Throwable; selectors 1 and 2 require a
                // CancellationException.
                ActionJob.Sealed.c((ActionJob.Sealed) this.S, (Throwable) obj);
                return;
            case 1:
                ActionJob.Started.f((ActionJob.Started) this.S, (CancellationException) obj);
                return;
            case 2:
                TorCmdJob.a((TorCmdJob) this.S, (CancellationException) obj);
                return;
            default:
                TempTorCmdQueue.a((TempTorCmdQueue) this.S, (TorCtrl) obj);
                return;
        }
    }
}
