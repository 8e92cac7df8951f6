/*
 * Steps of the unlock screen: entering, confirming and biometric check.
 */
package app.lock;

import app.util.AppUtils;

public enum UnlockStep {
    ENTER,
    CONFIRM,
    BIOMETRIC;

    static {
        AppUtils.enumEntries(values());
    }
}
