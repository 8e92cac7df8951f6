/*
 * Deferred task that applies a config Reset or Set command through the listeners manager; the
 * constructor overload fixes the selector, so callers never pass it directly.
 */
package io.ixvilix.kmp.tor.runtime;

import io.ixvilix.kmp.tor.runtime.core.Executable;
import io.ixvilix.kmp.tor.runtime.core.ctrl.TorCmd;

public final class e_2 implements Executable {
    /**
     * Held as the common Unprivileged type; execute() casts it back to Reset or Set according to
     * the selector.
     */
    public final TorCmd.Unprivileged c;
    // 0 runs the Reset command, anything else the Set command.
    public final int a;
    public final TorListeners.AbstractManager b;

    public e_2(TorListeners.AbstractManager abstractManager, TorCmd.Config.Set set) {
        // Set is tagged 1 so it falls to the default branch of execute().
        this.a = 1;
        this.b = abstractManager;
        this.c = set;
    }

    public e_2(TorCmd.Config.Reset reset, TorListeners.AbstractManager abstractManager) {
        this.a = 0;
        this.c = reset;
        this.b = abstractManager;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.Executable
    public final void execute() {
        switch (this.a) {
            case 0:
                // The Reset routine takes the command before the manager, the reverse of the Set
                // routine's order.
                TorListeners.AbstractManager.h((TorCmd.Config.Reset) this.c, this.b);
                return;
            default:
                TorListeners.AbstractManager.c(this.b, (TorCmd.Config.Set) this.c);
                return;
        }
    }
}
