package app.wallet.asset;

import app.util.AppUtils;

/** The role of a planned output. */
public enum PlannedOutputRole {
    /**
     * Reordering the constants changes ordinal() and the order of values().
     */
    RECIPIENT_MARKER,
    ASSET_DATA,
    DGB_CHANGE,
    ASSET_CHANGE_MARKER;

    static {
        AppUtils.enumEntries(values());
    }
}
