/*
 * Holds an output index, a satoshi amount and script bytes, with equality, hashing and printing
 * based on their contents.
 */
package app.chain;

import java.util.Arrays;
import app.nav.ComposeUiUpdater;

public final class Output {
    public final int vout;
    public final long sats;
    public final byte[] script;

    public Output(int vout, long sats, byte[] script) {
        this.vout = vout;
        this.sats = sats;
        this.script = script;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Output) {
                Output output = (Output) o;
                // Arrays.equals compares the script contents, so two outputs with equal bytes in
                // different arrays are equal, and two null scripts also match.
                if (vout == output.vout && sats == output.sats && Arrays.equals(script, output.script)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = ComposeUiUpdater.mixLong(vout * 31, 31, sats);
        // Arrays.hashCode hashes the bytes, which matches the content check in equals.
        return Arrays.hashCode(script) + hash;
    }

    @Override
    public final String toString() {
        String s = Arrays.toString(script);
        return "Output(vout=" + vout + ", sats=" + sats + ", script=" + s + ")";
    }
}
