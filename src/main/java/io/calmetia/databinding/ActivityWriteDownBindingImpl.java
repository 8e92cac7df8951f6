/*
 * Ties a layout of four views to an optional write-down callback so that clicks on its button
 * reach that callback. The constructor maps the views, builds one click listener and marks the
 * binding dirty, and executeBindings then attaches that listener to the button. setCallback only
 * stores and flags the callback, because the click handler reads the current callback at the
 * moment of the click.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

public class ActivityWriteDownBindingImpl extends ActivityWriteDownBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are located by id, and each value is the view's slot in the bindings array,
        // so the frame sits at index 2 and the text view at index 3.
        sViewsWithIds.put(R.id.gradient_layout, 2);
        sViewsWithIds.put(R.id.textView6, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityWriteDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWriteDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.calmetia.presenter.customviews.BRLinearLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.activityWriteDown.setTag(null);
        this.buttonWriteDown.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so that the first executeBindings pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: only bit 0x2 makes executeBindings touch a view,
                // so the callback bit does not need to survive a full invalidation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 70 is accepted; any other id returns false to show that the value was
        // not applied.
        boolean variableSet = true;
        // variable id of "callback"
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.activities.callbacks.ActivityWriteDownCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.ActivityWriteDownCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // executeBindings changes no view for this bit; it only makes hasPendingBindings
            // report pending work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so flags raised while bindings run
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.calmetia.presenter.activities.callbacks.ActivityWriteDownCallback callback = mCallback;
        // mCallback13 never changes, so attaching it on a full invalidation alone is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonWriteDown.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        io.calmetia.presenter.activities.callbacks.ActivityWriteDownCallback callback = mCallback;



        // Reading mCallback once keeps the null check and the call on the same object even if
        // setCallback runs meanwhile; without a callback the click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.onWriteDownButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
