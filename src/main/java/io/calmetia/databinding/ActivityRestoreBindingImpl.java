/*
 * Binds the restore screen to an ActivityWipeCallback, so that a click on the send button calls
 * onNextButtonClick on the current callback. The constructor maps seven views, clears the root and
 * button tags, creates the click listener with id 1 and calls invalidateAll. invalidateAll sets
 * dirty bit 0x2 and requests a rebind, and executeBindings then attaches the listener. setCallback
 * stores the callback and sets bit 0x1, which executeBindings never tests, because the click
 * handler reads mCallback only when the click happens.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRestoreBindingImpl extends ActivityRestoreBinding  implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 come from this id table. Slot 0 (the root) and slot 1 (the send button) are
        // the views the constructor reads without an id entry here.
        sViewsWithIds.put(io.calmetia.R.id.relativeLayout, 2);
        sViewsWithIds.put(io.calmetia.R.id.imageView10, 3);
        sViewsWithIds.put(io.calmetia.R.id.restoreLabel, 4);
        sViewsWithIds.put(io.calmetia.R.id.textView8, 5);
        sViewsWithIds.put(io.calmetia.R.id.textView12, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public ActivityRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.calmetia.presenter.customviews.BRLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings read for the root and the send button.
        this.activityIntroRecover.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings checks, so this is what gets the click
                // listener attached.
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
        // 70 is also the id that setCallback reports; other ids return false.
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.activities.callbacks.ActivityWipeCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.ActivityWipeCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the super constructor was 0, so no observable change is
        // ever delivered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps any bits set in the meantime for the next
            // pass.
            mDirtyFlags = 0;
        }
        io.calmetia.presenter.activities.callbacks.ActivityWipeCallback Callback = mCallback;
        if ((dirtyFlags & 0x2L) != 0) {

            this.sendButton.setOnClickListener(mCallback39);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Callback
        io.calmetia.presenter.activities.callbacks.ActivityWipeCallback Callback = mCallback;
        // Callback != null
        boolean CallbackJavaLangObjectNull = false;



        CallbackJavaLangObjectNull = (Callback) != (null);
        // With no callback set, the click is ignored.
        if (CallbackJavaLangObjectNull) {




            Callback.onNextButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
