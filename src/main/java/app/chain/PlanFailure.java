/*
 * Four reasons a plan can fail; values() goes to AppUtils.enumEntries on initialization.
 */
package app.chain;

import app.util.AppUtils;

public enum PlanFailure {
    INSUFFICIENT_FEE_FUNDS,
    UNKNOWN_QUANTITY,
    NO_DESTINATION,
    ENCODE_FAILED;

    static {
        AppUtils.enumEntries(values());
    }
}
