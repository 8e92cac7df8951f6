/*
 * Four serving states of a peer. The static block registers values() with AppUtils.enumEntries
 * when the class loads.
 */
package io.calmetia.service;

import app.util.AppUtils;

public enum PeerServingState {
    UNPAIRED,
    CONNECTING,
    SERVING,
    DARK;

    static {
        PeerServingState[] peerServingStateArrValues = values();
        AppUtils.enumEntries(peerServingStateArrValues);
    }

}
