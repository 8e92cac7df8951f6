/*
 * Adapts the platform key callback into a call on a shared Listener, adding the source id fixed at
 * construction so one Listener can serve several views.
 */
package io.calmetia.generated.callback;

import android.view.KeyEvent;
import android.view.View;

public final class OnKeyListener implements android.view.View.OnKeyListener {
    final Listener mListener;
    final int mSourceId;
    public OnKeyListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onKey(View callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // The Listener's boolean is passed straight back, so the Listener alone decides whether
        // the key event is consumed.
        return mListener._internalCallbackOnKey(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        boolean _internalCallbackOnKey(int sourceId , View callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2);
    }
}
