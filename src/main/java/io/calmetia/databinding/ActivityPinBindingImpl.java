/*
 * Concrete binding for activity_pin. It maps the layout's eleven views, forwards taps on the touch
 * image to the callback's onFingerprintClick, and pushes the model's keyboard text colour into the
 * keyboard. setData also subscribes to the model, so a whole-object change from it marks bit 0x1
 * and the next executeBindings re-reads the colour. The dirty bits are 0x1 for data, 0x2 for
 * callback, and 0x4 for the one-time setup set by invalidateAll.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

/**
 * Implements the click Listener so the generated OnClickListener with source id 1 calls back into
 * _internalCallbackOnClick.
 */
public class ActivityPinBindingImpl extends ActivityPinBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views are placed by id into slots 3 to 10; slots 0 to 2 hold the root, the
        // touch image and the keyboard.
        sViewsWithIds.put(R.id.pinLayout, 3);
        sViewsWithIds.put(R.id.dot1, 4);
        sViewsWithIds.put(R.id.dot2, 5);
        sViewsWithIds.put(R.id.dot3, 6);
        sViewsWithIds.put(R.id.pinLayout2, 7);
        sViewsWithIds.put(R.id.dot4, 8);
        sViewsWithIds.put(R.id.dot5, 9);
        sViewsWithIds.put(R.id.dot6, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the highest slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the registered PinActivityModel.
        super(bindingComponent, root, 1
            , (io.calmetia.presenter.customviews.BRLinearLayout) bindings[0]
            , (io.calmetia.presenter.customviews.BRKeyboard) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.activityPit.setTag(null);
        this.brkeyboard.setTag(null);
        this.touchImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        // Marks the one-time bit 0x4, so the first pass attaches the click listener and applies
        // the keyboard colour (mask 0x5 includes 0x4).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70 is callback and 5 is data; any other id returns false.
        if (70 == variableId) { // callback
            setCallback((io.calmetia.presenter.activities.callbacks.LoginActivityCallback) variable);
        }
        else if (5 == variableId) { // data
            setData((io.calmetia.presenter.activities.models.PinActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.LoginActivityCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No executeBindings block reads bit 0x2; the click forwarder reads mCallback when the
            // tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setData(@Nullable io.calmetia.presenter.activities.models.PinActivityModel Data) {
        // Moves the change listener in local field slot 0 from the previous model to this one, so
        // changes on the new model reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((io.calmetia.presenter.activities.models.PinActivityModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(io.calmetia.presenter.activities.models.PinActivityModel Data, int fieldId) {
        // Field id 0 is the library's code for a change of the whole object, so only such a
        // notification from the model triggers a rebind. A change reported for a single property
        // id returns false and leaves the views as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataKeyboardTextColor = 0;
        io.calmetia.presenter.activities.callbacks.LoginActivityCallback callback = mCallback;
        io.calmetia.presenter.activities.models.PinActivityModel data = mData;

        // Runs for a data change (0x1) or the first pass (0x4). With data null the colour stays 0,
        // and that 0 is still passed to the keyboard.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.keyboardTextColor
                    dataKeyboardTextColor = data.getKeyboardTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.brkeyboard.setBRButtonTextColor(dataKeyboardTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the one-time pass; mCallback51 stays the same object for the life
            // of the binding.
            this.touchImage.setOnClickListener(mCallback51);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        io.calmetia.presenter.activities.callbacks.LoginActivityCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            // Taps while no callback is set are dropped.
            callback.onFingerprintClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
