/*
 * Forwards each string delivered through BRKeyboard's insert callback to the Listener's
 * _internalCallbackOnClick1, along with the source id fixed at construction, so one Listener can
 * tell several keyboards apart.
 */
package io.calmetia.generated.callback;

public final class OnInsertListener implements io.calmetia.presenter.customviews.BRKeyboard.OnInsertListener {
    final Listener mListener;
    final int mSourceId;
    public OnInsertListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(String callbackArg_0) {
        mListener._internalCallbackOnClick1(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , String callbackArg_0);
    }
}
