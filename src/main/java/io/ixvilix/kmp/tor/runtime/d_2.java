/*
 * Implements Copy.Unix for a captured TorListeners snapshot by passing it and the incoming set to
 * one of two AbstractManager routines.
 */
package io.ixvilix.kmp.tor.runtime;

import java.util.Set;

public final class d_2 implements TorListeners.AbstractManager.Copy.Unix {
    // Selects which unix copy function invoke() forwards to.
    public final int a;

    public final TorListeners b;

    public d_2(TorListeners torListeners, int i) {
        this.a = i;
        this.b = torListeners;
    }

    @Override // io.ixvilix.kmp.tor.runtime.TorListeners.AbstractManager.Copy.Unix
    public final TorListeners invoke(Set set) {
        switch (this.a) {
            case 0:
                return TorListeners.AbstractManager.e(this.b, set);
            // Every selector except 0 routes here.
            default:
                return TorListeners.AbstractManager.g(this.b, set);
        }
    }
}
