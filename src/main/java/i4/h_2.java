/*
 * Keeps a registry as an immutable n_2 snapshot behind an AtomicReference, with one shared
 * instance in b. Lookups read the current snapshot without locking. Each change copies the
 * snapshot into a builder, adds one entry and publishes a new snapshot.
 */
package i4;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class h_2 {

    public static final h_2 b;
    public final AtomicReference a;

    static {
        h_2 registry = new h_2();
        b = registry;
    }

    public h_2() {
        X6.f_2 builder = new X6.f_2(15);
        n_2 snapshot = new n_2(builder);
        this.a = new AtomicReference(snapshot);
    }

    public final Class a(Class cls) throws GeneralSecurityException {
        Object obj = this.a.get();
        boolean containsKey = ((n_2) obj).b.containsKey(cls);
        HashMap hashMap = ((n_2) obj).b;
        if (containsKey) {
            return ((b4.n_2) hashMap.get(cls)).a();
        }
        throw new GeneralSecurityException("No input primitive class for " + cls + " available");
    }

    /**
     * Synchronized so that two writers cannot copy the same snapshot, which would let one
     * overwrite the other's added entry.
     */
    public final synchronized void b(l_2 keyManagerEntry) {
        X6.f_2 registryBuilder = new X6.f_2((n_2) this.a.get());
        registryBuilder.N(keyManagerEntry);
        this.a.set(new n_2(registryBuilder));
    }
}
