/*
 * Three named states whose static block hands values() to AppUtils.enumEntries once, when the
 * class loads.
 */
package io.calmetia.service;

import app.util.AppUtils;

public enum FilterReanchorState {
    REANCHOR,
    AWAIT_REANCHOR,
    STAY_ON_FILTERS;

    static {
        FilterReanchorState[] filterReanchorStateArrValues = values();
        AppUtils.enumEntries(filterReanchorStateArrValues);
    }

}
