/*
 * Parameterless supplier returning one of eleven UnixSocketReflect values, picked by the selector;
 * nothing is captured, so instances differ only in which static accessor they call.
 */
package io.ixvilix.kmp.tor.runtime.ctrl.internal;

public final class f_2 implements q6.a_2 {
    // Selects which UnixSocketReflect value invoke() supplies.
    public final int s;

    public f_2(int i) {
        this.s = i;
    }

    /**
     * Each call invokes the accessor again; any caching happens inside UnixSocketReflect.
     */
    @Override // q6.a_2
    public final Object invoke() {
        switch (this.s) {
            case 0:
                return UnixSocketReflect.c();
            case 1:
                return UnixSocketReflect.g();
            case 2:
                return UnixSocketReflect.l();
            case 3:
                return UnixSocketReflect.i();
            case 4:
                return UnixSocketReflect.j();
            case 5:
                return UnixSocketReflect.b();
            case 6:
                return UnixSocketReflect.f();
            case 7:
                return UnixSocketReflect.k();
            case 8:
                return UnixSocketReflect.d();
            case 9:
                return UnixSocketReflect.e();
            // Selectors outside 0 to 9, negatives included, return this accessor's value instead
            // of failing.
            default:
                return UnixSocketReflect.a();
        }
    }
}
