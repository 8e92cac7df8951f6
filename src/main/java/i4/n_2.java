/*
 * Copies a builder's S and T maps into new HashMaps, so later changes to the builder do not reach
 * this snapshot.
 */
package i4;

import java.util.HashMap;

public final class n_2 {
    public final HashMap a;
    public final HashMap b;

    public n_2(X6.f_2 registryBuilder) {
        this.a = new HashMap((HashMap) registryBuilder.S);
        this.b = new HashMap((HashMap) registryBuilder.T);
    }

}
