/*
 * Immutable pair of an attempt count and a lastMs value, compared by both fields.
 */
package app.wallet2;

public final class SweepAttempts {
    public final int count;
    public final long lastMs;

    public SweepAttempts(int count, long lastMs) {
        this.count = count;
        this.lastMs = lastMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SweepAttempts)) {
            return false;
        }
        SweepAttempts sweepAttempts = (SweepAttempts) obj;
        return this.count == sweepAttempts.count && this.lastMs == sweepAttempts.lastMs;
    }

    /**
     * Count times 31 plus the hash of lastMs; for count 2 and lastMs 5 that gives 62 + 5 = 67.
     */
    public final int hashCode() {
        return Long.hashCode(this.lastMs) + (Integer.hashCode(this.count) * 31);
    }

    public final String toString() {
        return "SweepAttempts(count=" + this.count + ", lastMs=" + this.lastMs + ")";
    }
}
