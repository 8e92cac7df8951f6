/*
 * Binds the QR code screen's layout to an ActivityQRCodeCallback, so that a click on the
 * FrameLayout in binding slot 0 calls the callback's onCloseClick. The constructor maps the views,
 * creates the click listener with id 1 and calls invalidateAll. invalidateAll sets dirty bit 0x2
 * and requests a rebind, and executeBindings then consumes that bit and attaches the listener.
 * setCallback only stores the callback and sets bit 0x1, because the click handler reads mCallback
 * when the click happens, not when bindings run.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityQrCodeBindingImpl extends ActivityQrCodeBinding  implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is found by this id and placed in slot 1 of the two-slot array that
        // mapBindings returns. Slot 0 holds the FrameLayout that the constructor passes on as
        // background.
        sViewsWithIds.put(io.calmetia.R.id.qr_image, 1);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ActivityQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.background.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70 is the same id that setCallback reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.activities.callbacks.ActivityQRCodeCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.ActivityQRCodeCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings never tests it, so a new callback causes no
            // view update. Clicks pick up the callback from mCallback directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a local field count of 0, so no observables are
        // registered and there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means any bit set by another thread after this
            // point triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.calmetia.presenter.activities.callbacks.ActivityQRCodeCallback Callback = mCallback;
        if ((dirtyFlags & 0x2L) != 0) {

            this.background.setOnClickListener(mCallback12);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Callback
        io.calmetia.presenter.activities.callbacks.ActivityQRCodeCallback Callback = mCallback;
        // Callback != null
        boolean CallbackJavaLangObjectNull = false;



        // The check is made on the local copy, so with no callback set a click does nothing.
        CallbackJavaLangObjectNull = (Callback) != (null);
        if (CallbackJavaLangObjectNull) {




            Callback.onCloseClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
