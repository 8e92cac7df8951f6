/*
 * Immutable value type pairing a low and a high bound with a lowKnown flag; equality, hashing and
 * the text form all cover the three fields.
 */
package app.sync;

import app.nav.ErrorRecovery;
import app.startup.CodeUtils;

public final class AbandonedBand {

    public final long low;
    public final long high;
    public final boolean lowKnown;

    public AbandonedBand(long low, long high, boolean lowKnown) {
        this.low = low;
        this.high = high;
        this.lowKnown = lowKnown;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AbandonedBand)) return false;
        AbandonedBand other = (AbandonedBand) object;
        return low == other.low && high == other.high && lowKnown == other.lowKnown;
    }

    @Override
    public int hashCode() {
        // Starts from low's hash times 31, hands the running hash, 31 and high to
        // ErrorRecovery.mixLong, then adds the flag's hash with no further multiply.
        int hash = Long.hashCode(low);
        hash = 31 * hash;
        hash = ErrorRecovery.mixLong(hash, 31, high);
        return Boolean.hashCode(lowKnown) + hash;
    }

    @Override
    public String toString() {
        return CodeUtils.appendBooleanAndString(new StringBuilder("AbandonedBand(low=").append(low).append(", high=")
                .append(high).append(", lowKnown="), lowKnown, ")");
    }
}
