/*
 * Single-argument function that receives a Throwable and hands it, with two captured objects,
 * either to a service-factory driver routine or to a daemon routine, returning that routine's
 * result.
 */
package app.wallet.collections;

import A6.t0_2;

import io.ixvilix.kmp.tor.runtime.core.Executable;

public final class l_2 implements q6.c_2 {
    public final Object T;
    // Selects which failure function invoke() forwards to.
    public final int s;
    public final Object S;

    /**
     * In branch 0, target must be the driver and extra an A6.t0_2; otherwise target is an
     * Executable.Once and extra the TorDaemon.
     */
    public l_2(Object target, int i, Object extra) {
        this.s = i;
        this.S = target;
        this.T = extra;
    }

    @Override // q6.c_2
    public final Object invoke(Object value) {
        switch (this.s) {
            case 0:
                t0_2 job = (t0_2) this.T;
                Throwable throwable = (Throwable) value;
                return RealTorRuntime.RealServiceFactoryDriver.d((RealTorRuntime.RealServiceFactoryDriver) this.S, job, throwable);
            default:
                return TorDaemon.b((Executable.Once) this.S, (TorDaemon) this.T, (Throwable) value);
        }
    }
}
