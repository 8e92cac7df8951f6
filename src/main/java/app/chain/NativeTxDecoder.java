/*
 * Builds a UtxoChainResolver from two adapters that point at this decoder's nativeOutputs and
 * nativeInputs, each mapping a byte array to a List.
 */
package app.chain;

import app.support.FunctionAdapter;

public final class NativeTxDecoder {
    public final UtxoChainResolver nativeMethods() {
        return new UtxoChainResolver(
                new FunctionAdapter(1, this, NativeTxDecoder.class, "nativeOutputs", "nativeOutputs([B)Ljava/util/List;", 0, 14),
                new FunctionAdapter(1, this, NativeTxDecoder.class, "nativeInputs", "nativeInputs([B)Ljava/util/List;", 0, 15)
        );
    }
}
