/*
 * Implements the Copy.Address function for a captured TorListeners snapshot by delegating to one
 * of nine AbstractManager routines, each given the snapshot and the incoming key set and returning
 * the TorListeners it produces.
 */
package io.ixvilix.kmp.tor.runtime;

import java.util.Set;

public final class c_2 implements TorListeners.AbstractManager.Copy.Address {
    // Selects which address copy function invoke() forwards to.
    public final int a;

    /**
     * The listeners value every copy starts from; it is final, so one instance always copies from
     * the same snapshot.
     */
    public final TorListeners b;

    public c_2(TorListeners torListeners, int i) {
        this.a = i;
        this.b = torListeners;
    }

    @Override // io.ixvilix.kmp.tor.runtime.TorListeners.AbstractManager.Copy.Address
    public final TorListeners invoke(Set keySet) {
        switch (this.a) {
            case 0:
                return TorListeners.AbstractManager.a(this.b, keySet);
            case 1:
                return TorListeners.AbstractManager.l(this.b, keySet);
            case 2:
                return TorListeners.AbstractManager.j(this.b, keySet);
            case 3:
                return TorListeners.AbstractManager.i(this.b, keySet);
            case 4:
                return TorListeners.AbstractManager.d(this.b, keySet);
            case 5:
                return TorListeners.AbstractManager.f(this.b, keySet);
            case 6:
                return TorListeners.AbstractManager.k(this.b, keySet);
            case 7:
                return TorListeners.AbstractManager.n(this.b, keySet);
            // Any selector outside 0 to 7 uses this routine, so an out-of-range value picks it
            // instead of failing.
            default:
                return TorListeners.AbstractManager.b(this.b, keySet);
        }
    }
}
