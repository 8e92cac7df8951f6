/*
 * Immutable pair of wipe flags, seedGone and everythingCleared, with value equality.
 */
package app.wallet2;

public final class WipeReport {
    public final boolean everythingCleared;
    public final boolean seedGone;

    public WipeReport(boolean seedGone, boolean everythingCleared) {
        this.seedGone = seedGone;
        this.everythingCleared = everythingCleared;
    }

    /**
     * True only when both flags are true.
     */
    public final boolean isFullWipe() {
        return this.seedGone && this.everythingCleared;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WipeReport)) {
            return false;
        }
        WipeReport wipeReport = (WipeReport) obj;
        return this.seedGone == wipeReport.seedGone && this.everythingCleared == wipeReport.everythingCleared;
    }

    /**
     * With seedGone true and everythingCleared false this gives 1231 * 31 + 1237 = 39398.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.everythingCleared) + (Boolean.hashCode(this.seedGone) * 31);
    }

    public final String toString() {
        return "WipeReport(seedGone=" + this.seedGone + ", everythingCleared=" + this.everythingCleared + ")";
    }
}
