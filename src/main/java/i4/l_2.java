/*
 * Pairs a Class with a config object in two final fields. The h_2 method b takes one of these as
 * the entry it adds.
 */
package i4;

public final class l_2 {
    public final Class a;
    public final io.ixvilix.kmp.tor.runtime.core.config.a_2 b;

    public l_2(Class cls, io.ixvilix.kmp.tor.runtime.core.config.a_2 config) {

        this.b = config;
        this.a = cls;
    }
}
