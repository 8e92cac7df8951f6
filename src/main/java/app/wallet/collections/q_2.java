/*
 * Single-argument callback whose captured object, declared as FileID, is cast to a service-factory
 * binder or a RealTorRuntime depending on the selector.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.FileID;
import io.ixvilix.kmp.tor.runtime.core.ItBlock;

public final class q_2 implements ItBlock {
    // Selects which callback invoke() forwards to.
    public final int s;
    /**
     * Both branches downcast this reference, so the object passed in must also be of the branch's
     * target type or invoke() throws ClassCastException.
     */
    public final FileID S;

    public q_2(FileID fileID, int i) {
        this.s = i;
        this.S = fileID;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.ItBlock
    public final void invoke(Object obj) {
        switch (this.s) {
            case 0:
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.d((RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder) this.S, obj);
                return;
            // Non-zero selectors expect the argument to be a String.
            default:
                RealTorRuntime.e((RealTorRuntime) this.S, (String) obj);
                return;
        }
    }
}
