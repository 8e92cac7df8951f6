/*
 * Single-argument callback with three captured objects whose meaning depends on the selector. With
 * 0 it receives a CancellationException and passes an enqueued job, a listeners manager and an
 * Executable to a manager routine. Otherwise it receives an UncaughtException.Handler and forwards
 * it, with a k function, a TorCmd and a String, to the command queue.
 */
package io.ixvilix.kmp.tor.runtime;

import app.wallet.collections.k;

import io.ixvilix.kmp.tor.runtime.core.EnqueuedJob;
import io.ixvilix.kmp.tor.runtime.core.Executable;
import io.ixvilix.kmp.tor.runtime.core.ItBlock;
import io.ixvilix.kmp.tor.runtime.core.UncaughtException;
import io.ixvilix.kmp.tor.runtime.core.ctrl.TorCmd;
import io.ixvilix.kmp.tor.runtime.ctrl.internal.AbstractTorCmdQueue;

import java.util.concurrent.CancellationException;

public final class f_2 implements ItBlock {
    // Selects which callback invoke() forwards to.
    public final int s;
    public final Object U;
    public final Object S;
    public final Object T;

    /**
     * first, second and third map to S, T and U, and each branch passes them in that order as its
     * leading arguments.
     */
    public f_2(Object first, Object second, Object third, int i) {
        this.s = i;
        this.S = first;
        this.T = second;
        this.U = third;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.ItBlock
    public final void invoke(Object obj) {
        switch (this.s) {
            case 0:
                // The exception is passed last, after the three captured objects.
                CancellationException it = (CancellationException) obj;
                TorListeners.AbstractManager.m((EnqueuedJob) this.S, (TorListeners.AbstractManager) this.T, (Executable) this.U, it);
                return;
            default:
                UncaughtException.Handler h = (UncaughtException.Handler) obj;
                // k here is the app.wallet.collections function adapter imported into this
                // package.
                AbstractTorCmdQueue.b((k) this.S, (TorCmd) this.T, (String) this.U, h);
                return;
        }
    }
}
