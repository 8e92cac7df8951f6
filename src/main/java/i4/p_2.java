/*
 * Validates a key set by turning each of its keys into an l4.b_2 report entry, then checking that
 * the primary key's ID appears among those entries. Both kinds of failure reach the caller as
 * IllegalStateException; the primary-key failure arrives as a wrapped GeneralSecurityException.
 */
package i4;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class p_2 {
    public static final U2.j a = new U2.j();

    /**
     * Builds a report entry for every key in the set and checks that the primary key is among them.
     *
     * @param keyInfo the set of keys to report on.
     * @throws IllegalStateException if a key has an unknown status or the primary key ID is missing.
     */
    public static void a(A1.m_2 keyInfo) {
        ArrayList keyReports = new ArrayList();
        l4.a_2 annotations = l4.a_2.b;

        for (Object keysArray : ((ConcurrentHashMap) keyInfo.S).values()) {
            Iterator keysList = ((List) keysArray).iterator();
            while (keysList.hasNext()) {
                Object object1 = keysList.next();
                b4.l_2 keys = (b4.l_2) object1;
                b4.f_2 keyStatus;
                // Only ordinals 1, 2 and 3 map to a report status. Ordinal 0 or anything above 3
                // ends the whole check with an exception, even when every other key is valid.
                switch (keys.d.ordinal()) {
                    case 1:
                        keyStatus = b4.f_2.c;
                        break;
                    case 2:
                        keyStatus = b4.f_2.d;
                        break;
                    case 3:
                        keyStatus = b4.f_2.e;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }

                String string = keys.g;
                // Drops the 34-character prefix type.googleapis.com/google.crypto., so
                // type.googleapis.com/google.crypto.tink.AesGcmKey becomes tink.AesGcmKey. URLs
                // without that prefix are kept unchanged.
                String compactTypeUrl = string.startsWith("type.googleapis.com/google.crypto.") ? string.substring(34) : string;

                l4.b_2 keyReport = new l4.b_2(keyStatus, keys.f, compactTypeUrl, keys.e.name());
                keyReports.add(keyReport);
            }
        }

        b4.l_2 primaryKey = (b4.l_2) keyInfo.T;
        // With no primary key the presence check below is skipped, so an empty key set passes.
        // With a primary key and no entries, the check fails.
        Integer primaryId = null;
        if (primaryKey != null) {
            primaryId = primaryKey.f;
        }

        try {
            if (primaryId != null) {
                boolean isPresent = false;
                Iterator entries = keyReports.iterator();
                while (isPresent == false && entries.hasNext()) {
                    l4.b_2 entry = (l4.b_2) entries.next();
                    if (entry.b == primaryId) {
                        isPresent = true;
                    }
                }
                if (!isPresent) {
                    throw new GeneralSecurityException("primary key ID is not present in entries");
                }
            }

            Collections.unmodifiableList(keyReports);

        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }

    }
}
