// Stand-in for the Argon2 library's parameters (kdf.Argon2Params); org.signal.argon2.Argon2 reads them.
package kdf;

import kdftypes.Argon2Type;

public final class Argon2Params {
    public final int parallelism;
    public Argon2Type type = Argon2Type.Argon2id;
    /** Memory cost in KiB. */
    public int memory = 65536;
    public int iterations = 3;
    public int hashLength = 32;

    public Argon2Params(int parallelism) {
        this.parallelism = parallelism;
    }
}
