/*
 * Three delivery states; initialization passes values() to AppUtils.enumEntries.
 */
package app.sync;

import app.util.AppUtils;

public enum DeliveryState {
    NOT_NEEDED,
    DEFERRED,
    RAN;

    static {
        AppUtils.enumEntries(values());
    }
}
