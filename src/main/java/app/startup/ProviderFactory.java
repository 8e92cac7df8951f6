/*
 * Provider whose get() returns a new W4.h_2 on every call.
 */
package app.startup;

public final class ProviderFactory implements a5.c_2 {
    @Override
    public final Object get() {
        return new W4.h_2();
    }
}
