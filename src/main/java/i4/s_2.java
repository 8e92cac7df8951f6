/*
 * Copies a builder's four maps s, S, T and U into new HashMaps held as a to d. Of these, i_2 reads
 * only b.
 */
package i4;

import java.util.HashMap;

public final class s_2 {
    public final HashMap a;
    public final HashMap b;
    public final HashMap c;
    public final HashMap d;

    public s_2(D.f_2 registryBuilder) {
        this.a = new HashMap((HashMap) registryBuilder.s);
        this.b = new HashMap((HashMap) registryBuilder.S);
        this.c = new HashMap((HashMap) registryBuilder.T);
        this.d = new HashMap((HashMap) registryBuilder.U);
    }
}
