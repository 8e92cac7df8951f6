/*
 * Four reasons a sweep is skipped; values() goes to AppUtils.enumEntries on initialization.
 */
package app.chain;

import app.util.AppUtils;

public enum SweepSkipReason {
    BELOW_FEE_FLOOR,
    BELOW_MIN_CENTS,
    ABOVE_MAX_CENTS,
    NOTHING_TO_MOVE;

    static {
        AppUtils.enumEntries(values());
    }
}
