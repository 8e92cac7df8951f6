/*
 * Adapts the platform's editor-action callback into a call on a shared Listener, adding the source
 * id given at construction so one Listener can serve several text fields.
 */
package io.calmetia.generated.callback;

import android.view.KeyEvent;
import android.widget.TextView;

public final class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final Listener mListener;
    final int mSourceId;
    public OnEditorActionListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // The Listener's boolean is returned unchanged, so the Listener alone decides whether the
        // editor action counts as handled.
        return mListener._internalCallbackOnEditorAction(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2);
    }
}
