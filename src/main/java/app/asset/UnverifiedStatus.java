/*
 * A singleton VerificationStatus for the unverified case, with no state of its own.
 */
package app.asset;

public final class UnverifiedStatus extends VerificationStatus {
    public static final UnverifiedStatus INSTANCE = new UnverifiedStatus();
}
