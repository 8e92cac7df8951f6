// Stand-in for the native Argon2 library under the names app.pin.PinManager calls; BouncyCastle's Argon2 does the hashing.
package org.signal.argon2;

import kdf.Argon2Params;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;

public final class Argon2 {
    private final Argon2Params params;

    public Argon2(Argon2Params params) {
        this.params = params;
    }

    public Result hash(byte[] password, byte[] salt) {
        int type;
        switch (params.type) {
            case Argon2d: type = Argon2Parameters.ARGON2_d; break;
            case Argon2i: type = Argon2Parameters.ARGON2_i; break;
            default: type = Argon2Parameters.ARGON2_id;
        }
        Argon2BytesGenerator generator = new Argon2BytesGenerator();
        // The Argon2 version is always 1.3 here, and params has no field that picks another,
        // unlike Signal's library, whose builder takes a version.
        generator.init(new Argon2Parameters.Builder(type)
                .withVersion(Argon2Parameters.ARGON2_VERSION_13)
                .withParallelism(params.parallelism)
                .withMemoryAsKB(params.memory)
                .withIterations(params.iterations)
                .withSalt(salt)
                .build());
        byte[] out = new byte[params.hashLength];
        generator.generateBytes(password, out);
        return new Result(out);
    }

    public static final class Result {
        public final byte[] output;

        Result(byte[] output) {
            this.output = output;
        }
    }
}
