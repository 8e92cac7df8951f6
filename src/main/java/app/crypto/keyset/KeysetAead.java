/*
 * Acts as one AEAD cipher over a group of keys. Encryption always uses the group's primary entry
 * and prepends that entry's output prefix. Decryption first tries the entries whose 5-byte prefix
 * matches the start of the ciphertext, then the raw entries on the whole ciphertext. Both paths
 * use monitors chosen once in the constructor.
 */
package app.crypto.keyset;

import text.PrimitiveGroup;

import monitor.Monitor;

import primitives.AeadCipher;
import primitives.OutputPrefixes;
import primitives.PrimitiveEntry;

import annotations.KeysetAnnotations;

import bytes.ByteArrays;

import monitoring.KeysetMonitor;
import crypto.registry.KeysetValidator;
import monitoring.MonitorRegistry;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAead implements AeadCipher {
    public final PrimitiveGroup primitiveSet;
    public final Monitor encryptMonitor;
    public final Monitor decryptMonitor;

    public KeysetAead(PrimitiveGroup primitiveSet) {
        Monitor activeMonitor;
        this.primitiveSet = primitiveSet;
        // In both branches, both monitors end up as the same KeysetValidator.sharedLock. Only a
        // keyset whose info has entries is passed through KeysetValidator.validateKeyset first.
        if (((KeysetAnnotations) primitiveSet.keysetInfo).entries.isEmpty()) {
            activeMonitor = KeysetValidator.sharedLock;
            this.encryptMonitor = activeMonitor;
            this.decryptMonitor = activeMonitor;
        } else {
            MonitorRegistry monitorRegistry = MonitorRegistry.current;
            KeysetMonitor keysetMonitor = (KeysetMonitor) monitorRegistry.reference.get();
            KeysetMonitor selectedMonitor = keysetMonitor == null ? MonitorRegistry.fallback : keysetMonitor;
            KeysetValidator.validateKeyset(primitiveSet);
            selectedMonitor.getClass();
            activeMonitor = KeysetValidator.sharedLock;
            this.encryptMonitor = activeMonitor;
            this.decryptMonitor = activeMonitor;
        }
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        Monitor monitor = this.encryptMonitor;
        PrimitiveGroup primitiveSet = this.primitiveSet;
        try {
            byte[] outputPrefix = ((PrimitiveEntry) primitiveSet.primary).outputPrefix;
            // Arrays.copyOf gives the result its own copy, so it never shares the array held by
            // the primary entry. A null prefix stays null and is handed to concat as is.
            byte[] prefix = outputPrefix == null ? null : Arrays.copyOf(outputPrefix, outputPrefix.length);
            AeadCipher aead = (AeadCipher) ((PrimitiveEntry) primitiveSet.primary).primitive;
            byte[] ciphertext = aead.encrypt(plaintext, associatedData);
            // The output is the prefix followed by the primary cipher's output. For example, a
            // 5-byte prefix and a 28-byte ciphertext give 33 bytes.
            byte[] result = ByteArrays.concat(prefix, ciphertext);
            int keyId = ((PrimitiveEntry) primitiveSet.primary).keyId;
            monitor.getClass();
            return result;
        } catch (GeneralSecurityException e) {
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // First try the keys whose 5-byte prefix matches, then the raw (unprefixed) keys.
        if (ciphertext.length > 5) {
            // Splitting happens only for lengths above 5. A ciphertext of 5 bytes or fewer would
            // leave an empty payload, so it goes straight to the raw keys.
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            // Entries are tried in the order getPrimitives returns them, and the first one that
            // decrypts wins. A failure is only logged, so later candidates still get their turn.
            List<PrimitiveEntry> primitives = this.primitiveSet.getPrimitives(prefix);
            for (PrimitiveEntry primitiveEntry : primitives) {
                try {
                    AeadCipher aead = (AeadCipher) primitiveEntry.primitive;
                    byte[] plaintext = aead.decrypt(payload, associatedData);
                    this.decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    AeadKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw entries get the whole ciphertext, including bytes that looked like a prefix. So a
        // raw-key ciphertext whose first bytes happen to match a key's prefix still decrypts here.
        List<PrimitiveEntry> rawPrimitives = this.primitiveSet.getPrimitives(OutputPrefixes.RAW_PREFIX);
        for (PrimitiveEntry rawEntry : rawPrimitives) {
            try {
                AeadCipher aead = (AeadCipher) rawEntry.primitive;
                // Failures from raw keys are dropped without logging, unlike failures from
                // prefix-matched keys.
                byte[] plaintext = aead.decrypt(ciphertext, associatedData);
                this.decryptMonitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException ignored) {
            }
        }
        this.decryptMonitor.getClass();
        // Reached when every candidate fails or none exists. The message does not say which keys
        // were tried.
        throw new GeneralSecurityException("decryption failed");
    }
}
