/*
 * Stateless timing helpers for tracking the tip.
 */
package io.calmetia.service;

public abstract class SyncTiming {
    public static final int DEFAULT_VALUE = 0;
    /**
     * (2 + 2) × 450000 gives 1800000 ms, which is 30 minutes.
     */
    public static final long WINDOW_MS = (2 + 2L) * 450000L;

    /**
     * True only when tip is at least nowMs and, if scanArmed is set, scan is too. For tip 5000,
     * scan 4000 and now 4500, the result is false when armed and true when not.
     */
    public static final boolean isWithinWindow(long tip, long scan, boolean scanArmed, long nowMs) {
        return tip >= nowMs && (!scanArmed || scan >= nowMs);
    }

    public static final FrontierProgress nextTipState(long lastTip, long lastAdvanceMs, long tip, long nowMs) {
        // An unchanged tip, or a lower one of at most 1, keeps the previous state.
        if (tip == lastTip) {
            return new FrontierProgress(lastTip, lastAdvanceMs, false);
        }
        if (tip > lastTip) {
            return new FrontierProgress(tip, nowMs, true);
        }
        if (tip > 1) {
            return new FrontierProgress(tip, nowMs, true);
        }
        return new FrontierProgress(lastTip, lastAdvanceMs, false);
    }
}
