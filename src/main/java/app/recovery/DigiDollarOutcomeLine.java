/*
 * Pairs a MoveOutcome with a long amount in cents as a value object. Equality and hash code both
 * use both fields, so two lines with the same kind and cents compare equal and hash alike.
 */
package app.recovery;

public final class DigiDollarOutcomeLine {

    public final MoveOutcome kind;
    public final long cents;

    public DigiDollarOutcomeLine(MoveOutcome kind, long cents) {
        this.kind = kind;
        this.cents = cents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DigiDollarOutcomeLine)) return false;
        DigiDollarOutcomeLine that = (DigiDollarOutcomeLine) other;
        if (this.kind != that.kind) return false;
        return this.cents == that.cents;
    }

    @Override
    public int hashCode() {
        // A null kind makes hashCode throw, while equals, which compares kinds with !=, accepts
        // it.
        return (kind.hashCode() * 31) + Long.hashCode(cents);
    }

    @Override
    public String toString() {
        return "DigiDollarOutcomeLine(kind=" + kind + ", cents=" + cents + ")";
    }
}
