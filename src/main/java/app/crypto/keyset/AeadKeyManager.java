/*
 * Adapts a group of keyed AEAD primitives into one KeysetAead cipher. Registration code hands the
 * shared INSTANCE to the key registry, which asks it for the primitive class, the key class and
 * the wrapped primitive.
 */
package app.crypto.keyset;

import text.PrimitiveGroup;

import primitives.AeadCipher;
import primitives.PrimitiveAdapter;

import java.util.logging.Logger;

/** Wraps a set of keyed {@link AeadCipher} primitives into a single {@link KeysetAead}. */
public final class AeadKeyManager implements PrimitiveAdapter {

    /**
     * KeysetAead writes to this shared logger when a key whose prefix matches fails to decrypt.
     */
    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    @Override
    public final Class getPrimitiveClass() {
        return AeadCipher.class;
    }

    @Override
    public final Object getPrimitive(PrimitiveGroup primitiveSet) {
        return new KeysetAead(primitiveSet);
    }

    @Override
    public final Class getKeyClass() {
        return AeadCipher.class;
    }
}
