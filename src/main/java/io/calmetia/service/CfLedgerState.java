/*
 * Immutable pair of ledger scan bounds compared by value. Two instances are equal only when both
 * longs match, and hashCode and toString are built from the same two fields so they stay
 * consistent with equals.
 */
package io.calmetia.service;

import app.nav.ErrorRecovery;

public final class CfLedgerState {
    public final long scannedThrough;

    public final long abandonedBelow;

    public CfLedgerState(long j, long j2) {
        this.scannedThrough = j;
        this.abandonedBelow = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CfLedgerState)) {
            return false;
        }
        CfLedgerState other = (CfLedgerState) obj;
        return this.scannedThrough == other.scannedThrough && this.abandonedBelow == other.abandonedBelow;
    }

    public final int hashCode() {
        // Standard 31-multiplier combine; for example scannedThrough=1 and abandonedBelow=2 give
        // 1*31 + 2 = 33, because Long.hashCode of a small non-negative long is the value itself.
        int result = Long.hashCode(this.scannedThrough) * 31;
        return result + Long.hashCode(this.abandonedBelow);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CfLedgerState(scannedThrough=");
        sb.append(this.scannedThrough);
        sb.append(", abandonedBelow=");
        return ErrorRecovery.appendLongAndClose(this.abandonedBelow, ")", sb);
    }
}
