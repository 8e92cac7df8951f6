/*
 * Single-argument function whose captured object and incoming value change type with the selector,
 * forwarding to a start-failure routine, a daemon routine given a TorApi, a command-job routine,
 * or a file failure routine, and returning that routine's result.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.common.api.TorApi;
import io.ixvilix.kmp.tor.runtime.TorCmdJob;
import io.ixvilix.kmp.tor.runtime.ctrl.TorCtrl;

import java.io.File;

public final class k implements q6.c_2 {
    // Selects which function invoke() forwards to.
    public final int s;
    public final Object S;

    public k(Object obj, int i) {
        this.s = i;
        this.S = obj;
    }

    @Override // q6.c_2
    public final Object invoke(Object value) {
        switch (this.s) {
            case 0:
                return RealTorRuntime$ActionProcessor$doStart$5.c((TorCtrl) this.S, (Throwable) value);
            case 1:
                return TorDaemon.c((TorDaemon.StartArgs) this.S, (TorApi) value);
            case 2:
                return RealTorRuntime.b((RealTorRuntime) this.S, (TorCmdJob) value);
            // Selectors other than 0 to 2 land here, expecting S to be a File and the value a
            // Throwable.
            default:
                return TorDaemon.f((File) this.S, (Throwable) value);
        }
    }
}
