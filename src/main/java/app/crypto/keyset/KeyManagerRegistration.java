/*
 * Runs a one-time registration while the class is initialised. It first checks a single-entry
 * factory list for duplicate primitive classes. It then registers the AEAD wrapper with the key
 * registry, and registers the key type only while ConfigFlags.enabled reads false. A
 * GeneralSecurityException from either registration becomes an ExceptionInInitializerError, so the
 * class fails to load.
 */
package app.crypto.keyset;

import app.nav.ComposeUiUpdater;

import primitives.AeadCipher;
import primitives.KeyRegistry;

import registration.FactoryEntry;
import registration.KeyTypeRegistration;

import config.ConfigFlags;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import proto.KeyProto;
import proto.ProtoConstants;

/**
 * Registers the keyset cipher wrapper and, unless the config flag is set, the key type when the
 * class is initialised.
 */
public abstract class KeyManagerRegistration {

    public static final int version = 0;

    static {
        FactoryEntry[] factories = {new FactoryEntry(9, AeadCipher.class)};
        HashMap map = new HashMap<>();
        FactoryEntry factory = factories[0];
        // A repeated primitive class would throw IllegalArgumentException naming that class. With
        // the single factory here, the map is still empty at this check.
        boolean containsKey = map.containsKey(factory.primitiveClass);
        Class primitiveClass = factory.primitiveClass;
        if (containsKey) {
            String message = ComposeUiUpdater.appendClassName(primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }
        map.put(primitiveClass, factory);
        Class firstPrimitiveClass = factories[0].primitiveClass;
        Collections.unmodifiableMap(map);
        int configNameField = ProtoConstants.CONFIG_NAME_FIELD_NUMBER;
        try {
            KeyRegistry.registerKeyManager(AeadKeyManager.INSTANCE);
            // The cipher wrapper above is registered whatever the flag says; only the key type
            // entry depends on it.
            if (!ConfigFlags.enabled.get()) {
                KeyTypeRegistration entry = new KeyTypeRegistration(
                        KeyProto.class,
                        new FactoryEntry[]{new FactoryEntry(9, AeadCipher.class)},
                        8);
                KeyRegistry.registerKeyTypeEntry(entry, true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
