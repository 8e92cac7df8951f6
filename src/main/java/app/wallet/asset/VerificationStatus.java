/*
 * Lists three verification outcomes; the static block passes values() to AppUtils.enumEntries.
 */
package app.wallet.asset;

import app.util.AppUtils;

public enum VerificationStatus {
    VERIFIED,
    MISMATCH,
    UNAVAILABLE;

    static {
        AppUtils.enumEntries(values());
    }
}
