/*
 * Three scan actions; initialization passes values() to AppUtils.enumEntries.
 */
package app.sync;

import app.util.AppUtils;

public enum ScanAction {
    NOT_NEEDED,
    DEFER,
    RUN;

    static {
        AppUtils.enumEntries(values());
    }
}
