// Stand-in for the Argon2 library's variant enum (kdftypes.Argon2Type); org.signal.argon2.Argon2 reads it.
package kdftypes;

public enum Argon2Type {
    Argon2d, Argon2i, Argon2id
}
