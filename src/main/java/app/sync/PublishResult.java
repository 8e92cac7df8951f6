/*
 * Four publish results; initialization passes values() to AppUtils.enumEntries.
 */
package app.sync;

import app.util.AppUtils;

public enum PublishResult {
    ACCEPTED,
    REJECTED,
    NOT_DELIVERED,
    UNCONFIRMED_DELIVERY;

    static {
        AppUtils.enumEntries(values());
    }
}
