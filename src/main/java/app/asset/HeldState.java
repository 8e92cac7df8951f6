/*
 * A ProvenanceResult that carries the HoldReason for a hold. Two instances are equal only when
 * their reason fields are the same reference.
 */
package app.asset;

public final class HeldState extends ProvenanceResult {
    public final HoldReason reason;

    public HeldState(HoldReason reason) {
        super();
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof HeldState == false) {
            return false;
        }
        if (this.reason != ((HeldState) other).reason) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The reason must be non-null here: a null reason makes hashCode throw
        // NullPointerException, while equals would still work.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Held(reason=" + this.reason + ')';
    }
}
