/*
 * Immutable result pairing a DeliveryState with a count of discarded items, with value equality,
 * hashing and a text form such as Outcome(kind=RAN, discarded=0).
 */
package app.sync;

public final class Outcome {

    public final DeliveryState kind;
    public final int discarded;

    /**
     * Single-argument form for results with nothing discarded; discarded is fixed at 0.
     */
    public Outcome(DeliveryState kind) {
        this.kind = kind;
        this.discarded = 0;
    }

    public Outcome(DeliveryState kind, int discarded) {
        this.kind = kind;
        this.discarded = discarded;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Outcome)) return false;
        Outcome other = (Outcome) object;
        return kind == other.kind && discarded == other.discarded;
    }

    @Override
    public int hashCode() {
        // kind's hash is multiplied by 31 before the count is added, so both fields affect the
        // result.
        return Integer.hashCode(discarded) + (kind.hashCode() * 31);
    }

    @Override
    public String toString() {
        DeliveryState kind = this.kind;
        int discarded = this.discarded;
        StringBuilder builder = new StringBuilder("Outcome(kind=");
        builder.append(kind);
        builder.append(", discarded=");
        builder.append(discarded);
        builder.append(')');
        return builder.toString();
    }
}
