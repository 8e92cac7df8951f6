/*
 * Immutable snapshot of four counters with value equality, a field-by-field hash and a readable
 * text form; EMPTY supplies the all-zero case.
 */
package app.sync;

import app.nav.ErrorRecovery;

public final class CacheSummary {

    /**
     * Shared zero instance, equal to any other summary built from four zeros.
     */
    public static final CacheSummary EMPTY = new CacheSummary(0, 0, 0, 0);

    public final long declaredCount;
    public final int records;
    public final long minConfirmedHeight;
    public final long minRecordTime;

    /**
     * Argument order differs from field order: the second argument is minConfirmedHeight and the
     * third is records, so new CacheSummary(5, 100, 3, t) gives records 3 and minConfirmedHeight
     * 100.
     */
    public CacheSummary(long declaredCount, long minConfirmedHeight, int records, long minRecordTime) {
        this.declaredCount = declaredCount;
        this.records = records;
        this.minConfirmedHeight = minConfirmedHeight;
        this.minRecordTime = minRecordTime;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CacheSummary)) return false;
        CacheSummary other = (CacheSummary) object;
        return declaredCount == other.declaredCount && records == other.records
                && minConfirmedHeight == other.minConfirmedHeight
                && minRecordTime == other.minRecordTime;
    }

    @Override
    public int hashCode() {
        // Fields enter in declaration order through the ErrorRecovery mix helpers, and
        // minRecordTime's hash is added last.
        int hash = 31 * Long.hashCode(declaredCount);
        hash = ErrorRecovery.mixInt(records, hash, 31);
        hash = ErrorRecovery.mixLong(hash, 31, minConfirmedHeight);
        return Long.hashCode(minRecordTime) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CacheSummary(declaredCount=").append(declaredCount).append(", records=")
                .append(records).append(", minConfirmedHeight=").append(minConfirmedHeight).append(", minRecordTime=");
        return ErrorRecovery.appendLongAndClose(minRecordTime, ")", builder);
    }
}
