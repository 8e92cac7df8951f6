/*
 * Parameterless supplier that derives its value from a captured command queue, control object or
 * command job through a static routine chosen by the selector.
 */
package io.ixvilix.kmp.tor.runtime.ctrl.internal;

public final class a_2 implements q6.a_2 {
    // Selects which value invoke() supplies.
    public final int s;
    public final Object S;

    public a_2(Object obj, int i) {
        this.s = i;
        this.S = obj;
    }

    @Override // q6.a_2
    public final Object invoke() {
        switch (this.s) {
            case 0:
                return AbstractTorCmdQueue.a((AbstractTorCmdQueue) this.S);
            case 1:
                return RealTorCtrl.e((RealTorCtrl) this.S);
            // Any selector other than 0 and 1 treats S as a TorCmdJob.
            default:
                return TorCmdJob.b((TorCmdJob) this.S);
        }
    }
}
