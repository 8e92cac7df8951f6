/*
 * Function taking a Throwable and passing it, with a captured command job or control object, to a
 * failure routine, returning that routine's result.
 */
package io.ixvilix.kmp.tor.runtime.ctrl.internal;

public final class c_2 implements q6.c_2 {
    // Selects which function invoke() forwards to.
    public final int s;
    public final Object S;

    public c_2(Object obj, int i) {
        this.s = i;
        this.S = obj;
    }

    @Override // q6.c_2
    public final Object invoke(Object value) {
        switch (this.s) {
            case 0:
                return RealTorCtrl.Processor.a((TorCmdJob) this.S, (Throwable) value);
            // Non-zero selectors need S to be a RealTorCtrl.
            default:
                return RealTorCtrl.d((RealTorCtrl) this.S, (Throwable) value);
        }
    }
}
