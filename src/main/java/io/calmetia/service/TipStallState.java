/*
 * Immutable record of tip and scan tracking: the last values, when each last changed, and three
 * flags. withTier1Fired is the only copy helper, and it changes just that one flag. equals,
 * hashCode and toString cover all seven fields, so states with the same values compare equal and
 * work interchangeably as map keys.
 */
package io.calmetia.service;

public final class TipStallState {
    public final long lastScan;
    public final long lastScanChangeMs;
    public final long lastTip;
    public final long lastTipAdvanceMs;
    public final boolean scanArmed;
    public final boolean tier1Fired;
    public final boolean progressed;

    /**
     * Arguments go in field order: lastScan, lastScanChangeMs, lastTip, lastTipAdvanceMs, then the
     * flags scanArmed, tier1Fired and progressed. Swapping two longs still compiles but mixes up
     * the fields.
     */
    public TipStallState(long j5, long j6, long j7, long j8, boolean z4, boolean z5, boolean z6) {
        this.lastScan = j5;
        this.lastScanChangeMs = j6;
        this.lastTip = j7;
        this.lastTipAdvanceMs = j8;
        this.scanArmed = z4;
        this.tier1Fired = z5;
        this.progressed = z6;
    }

    public static TipStallState withTier1Fired(TipStallState state, boolean tier1Fired) {
        return new TipStallState(state.lastScan, state.lastScanChangeMs, state.lastTip, state.lastTipAdvanceMs,
                state.scanArmed, tier1Fired, state.progressed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TipStallState)) {
            return false;
        }
        TipStallState state = (TipStallState) other;
        return lastScan == state.lastScan
                && lastScanChangeMs == state.lastScanChangeMs
                && lastTip == state.lastTip
                && lastTipAdvanceMs == state.lastTipAdvanceMs
                && scanArmed == state.scanArmed
                && tier1Fired == state.tier1Fired
                && progressed == state.progressed;
    }

    @Override
    public final int hashCode() {
        // Each Long hash folds the high and low 32 bits together, and each Boolean hashes to 1231
        // for true or 1237 for false. Multiplying by 31 wraps on overflow, which only changes the
        // hash value.
        int result = Long.hashCode(lastScan);
        result = result * 31 + Long.hashCode(lastScanChangeMs);
        result = result * 31 + Long.hashCode(lastTip);
        result = result * 31 + Long.hashCode(lastTipAdvanceMs);
        result = result * 31 + Boolean.hashCode(scanArmed);
        result = result * 31 + Boolean.hashCode(tier1Fired);
        return result * 31 + Boolean.hashCode(progressed);
    }

    @Override
    public final String toString() {
        return "TipStallState(lastScan=" + lastScan + ", lastScanChangeMs=" + lastScanChangeMs
                + ", lastTip=" + lastTip + ", lastTipAdvanceMs=" + lastTipAdvanceMs
                + ", scanArmed=" + scanArmed + ", tier1Fired=" + tier1Fired
                + ", progressed=" + progressed + ")";
    }
}
