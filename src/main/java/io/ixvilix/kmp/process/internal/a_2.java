/*
 * Runnable that calls one of two static JvmProcess routines on the captured process, so either can
 * be handed to a thread or executor.
 */
package io.ixvilix.kmp.process.internal;

public final class a_2 implements Runnable {
    // Selects which JvmProcess callback run() forwards to.
    public final int s;
    public final JvmProcess S;

    public a_2(JvmProcess jvmProcess, int i) {
        this.s = i;
        this.S = jvmProcess;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.s) {
            case 0:
                JvmProcess.d(this.S);
                return;
            // Any non-zero selector calls this second routine.
            default:
                JvmProcess.c(this.S);
                return;
        }
    }
}
