/*
 * Holds a registry of four maps as an immutable s_2 snapshot behind an AtomicReference, with one
 * shared instance in b. Each of the four synchronized mutators copies the current snapshot into a
 * D.f_2 builder, applies one change and swaps in a new snapshot, so readers always see a whole
 * snapshot. The lookup a turns a key into a b4.b_2 through a parser that it finds in the
 * snapshot's map b, keyed by q_2.
 */
package i4;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import n4.X_2;

public final class i_2 {

    public static final i_2 b;
    public final AtomicReference a;

    static {
        i_2 registry = new i_2();
        b = registry;
    }

    public i_2() {
        D.f_2 builder = new D.f_2(10);
        s_2 snapshot = new s_2(builder);
        this.a = new AtomicReference(snapshot);
    }

    public final b4.b_2 a(o_2 key) throws GeneralSecurityException {
        s_2 keyManagerSnapshot = (s_2) this.a.get();
        p4.a_2 identifier = (p4.a_2) key.c;
        ClassAndIdLookup: {
        }
        // When the map has no entry for the pair of o_2.class and the key's identifier, this
        // returns a new e_2 instead of failing. Any GeneralSecurityException on that path is
        // rethrown wrapped in A6.s_2.
        q_2 lookupKey = new q_2(o_2.class, identifier);
        if (!keyManagerSnapshot.b.containsKey(lookupKey)) {
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                e_2 legacyKey = new e_2();
                ((X_2) key.e).ordinal();
                return legacyKey;
            } catch (GeneralSecurityException e) {
                throw new A6.s_2("Creating a LegacyProtoKey failed", e);
            }
        }
        // Reads the snapshot again, so this lookup sees any registration published since the first
        // read.
        keyManagerSnapshot = (s_2) this.a.get();
        q_2 parserKey = new q_2(o_2.class, identifier);
        HashMap parsers = keyManagerSnapshot.b;
        if (!parsers.containsKey(parserKey)) {
            throw new GeneralSecurityException("No Key Parser for requested key type " + parserKey + " available");
        }
        return ((a_2) parsers.get(parserKey)).b.b(key);
    }

    public final synchronized void b(a_2 keyManager) {
        D.f_2 registryBuilder = new D.f_2((s_2) this.a.get());
        registryBuilder.C(keyManager);
        this.a.set(new s_2(registryBuilder));
    }

    public final synchronized void c(c_2 parser) {
        D.f_2 registryBuilder = new D.f_2((s_2) this.a.get());
        registryBuilder.D(parser);
        this.a.set(new s_2(registryBuilder));
    }

    public final synchronized void d(j keyTypeHolder) {
        D.f_2 registryBuilder = new D.f_2((s_2) this.a.get());
        registryBuilder.E(keyTypeHolder);
        this.a.set(new s_2(registryBuilder));
    }

    public final synchronized void e(k serializer) {
        D.f_2 registryBuilder = new D.f_2((s_2) this.a.get());
        registryBuilder.F(serializer);
        this.a.set(new s_2(registryBuilder));
    }


}
