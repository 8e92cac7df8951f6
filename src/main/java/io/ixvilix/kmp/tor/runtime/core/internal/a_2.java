/*
 * Parameterless supplier that, by selector, returns the result of one of two Kt helpers, a new v_2
 * wrapping a new u_2, or null.
 */
package io.ixvilix.kmp.tor.runtime.core.internal;

import K6.u_2;
import K6.v_2;

public final class a_2 implements q6.a_2 {
    // Selects which value invoke() supplies.
    public final int s;

    public a_2(int i) {
        this.s = i;
    }

    @Override // q6.a_2
    public final Object invoke() {
        switch (this.s) {
            case 0:
                return _JvmOnEventExecutorsKt.a();
            case 1:
                return _JvmPlatformKt.a();
            case 2:
                // Builds new objects on every call rather than reusing one.
                return new v_2(new u_2());
            // Selectors above 2 or negative yield null rather than failing.
            default:
                return null;
        }
    }
}
