/*
 * Pairs a keyset proto with its key data in two final fields that the constructor sets once.
 */
package i4;

import com.google.crypto.tink.shaded.protobuf.A_2;

public final class d_2 {
    public final b4.g_2 b;
    public final A_2 a;

    public d_2(A_2 keysetProto, b4.g_2 keyData) {
        this.a = keysetProto;
        this.b = keyData;
    }

}
