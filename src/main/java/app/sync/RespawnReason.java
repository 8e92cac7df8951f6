/*
 * Four respawn reasons; initialization passes values() to AppUtils.enumEntries.
 */
package app.sync;

import app.util.AppUtils;

public enum RespawnReason {
    NONE,
    RESPAWN_DEAD,
    RESPAWN_STALE,
    GIVE_UP_WEDGED;

    static {
        AppUtils.enumEntries(values());
    }
}
