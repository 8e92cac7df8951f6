// Stand-in for R8's Tink protobuf m_2 = CodedOutputStream statics: w0 = computeUInt32SizeNoTag.
package com.google.crypto.tink.shaded.protobuf;

public final class m_2 {
    private m_2() {
    }

    public static int w0(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
