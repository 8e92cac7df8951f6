/*
 * Zero-argument supplier that, by selector, computes its value from a captured stop job,
 * service-factory driver or daemon through a static routine.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.ActionJob;

import q6.a_2;

public final class m_2 implements a_2 {
    // Selects which value invoke() supplies.
    public final int s;
    public final Object S;

    public m_2(Object obj, int i) {
        this.s = i;
        this.S = obj;
    }

    @Override // q6.a_2
    public final Object invoke() {
        switch (this.s) {
            case 0:
                return RealTorRuntime.RealServiceFactoryDriver.c((ActionJob.StopJob) this.S);
            case 1:
                return RealTorRuntime.RealServiceFactoryDriver.b((RealTorRuntime.RealServiceFactoryDriver) this.S);
            // Selectors other than 0 and 1 require S to be a TorDaemon.
            default:
                return TorDaemon.a((TorDaemon) this.S);
        }
    }
}
