/*
 * Reacts to Boolean values from a flow. On false, it resets SyncService.clearnetFallback to false
 * if that was true, and logs once per reset. True leaves the state alone, and a value that is not
 * a Boolean fails the cast.
 */
package io.calmetia.service;

import android.util.Log;

public final class DegradationBannerCallback implements D6.h_2 {
    public static final DegradationBannerCallback INSTANCE = new DegradationBannerCallback();

    @Override
    public final Object a(Object obj, g6.c_2 continuation) {
        if (!((Boolean) obj).booleanValue()) {
            kotlinx.coroutines.flow.MutableStateFlow mutableState = SyncService.clearnetFallback;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(Boolean.FALSE);
                Log.i("SyncService", "Tor turned off — cleared degradation banner");
            }
        }
        return c6.r_2.a;
    }
}
