/*
 * Five republish outcomes, registered through AppUtils.enumEntries from the static block at class
 * load.
 */
package io.calmetia.service;

import app.util.AppUtils;

public enum RepublishState {
    REPUBLISH,
    HOLD,
    SETTLE_CONFIRMED,
    SETTLE_AGED_OUT,
    SETTLE_GAVE_UP;

    static {
        RepublishState[] republishStateArrValues = values();
        AppUtils.enumEntries(republishStateArrValues);
    }

}
