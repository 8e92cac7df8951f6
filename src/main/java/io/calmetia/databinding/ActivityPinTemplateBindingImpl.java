/*
 * Concrete binding for activity_pin_template, with no click or editor listeners. It maps twelve
 * views, colours the keyboard's buttons from the model, and hides the description while confirmPin
 * is true. setData subscribes to the model, so a whole-object change marks bit 0x1 and the colour
 * is read again. The bits are 0x1 for data, 0x2 for confirmPin, and 0x4 for the one-time setup
 * from invalidateAll.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

public class ActivityPinTemplateBindingImpl extends ActivityPinTemplateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views are placed by id into slots 3 to 11, with pin_layout and pinLayout as two
        // separate ids; slots 0 to 2 hold the root, the description and the keyboard.
        sViewsWithIds.put(R.id.pin_layout, 3);
        sViewsWithIds.put(R.id.pinLayout, 4);
        sViewsWithIds.put(R.id.dot1, 5);
        sViewsWithIds.put(R.id.dot2, 6);
        sViewsWithIds.put(R.id.dot3, 7);
        sViewsWithIds.put(R.id.pinLayout2, 8);
        sViewsWithIds.put(R.id.dot4, 9);
        sViewsWithIds.put(R.id.dot5, 10);
        sViewsWithIds.put(R.id.dot6, 11);
    }

    public ActivityPinTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one more than the highest slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPinTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the PinActivityModel registration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (io.calmetia.presenter.customviews.BRKeyboard) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.activityIntroSetPit.setTag(null);
        this.brkeyboard.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass applies both the colour (mask 0x5) and the description
        // visibility (mask 0x6).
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
        // The (boolean) cast unboxes a Boolean, so the variable must be a non-null Boolean or this
        // line throws.
        if (1 == variableId) { // confirmPin
            setConfirmPin((boolean) variable);
        }
        else if (5 == variableId) { // data
            setData((io.calmetia.presenter.activities.models.PinActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the model, confirmPin is a plain value with no subscription, so a change is seen only
     * through this setter.
     */
    public void setConfirmPin(boolean ConfirmPin) {
        this.mConfirmPin = ConfirmPin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setData(@Nullable io.calmetia.presenter.activities.models.PinActivityModel Data) {
        // Moves the listener in local field slot 0 from the old model to this one, so the new
        // model's changes reach onFieldChange.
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
        // Field id 0 means a whole-object change; notifications for a single property id return
        // false and do not rebind.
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
        boolean confirmPin = mConfirmPin;
        int dataKeyboardTextColor = 0;
        int confirmPinTextViewVISIBLEViewGONE = 0;
        io.calmetia.presenter.activities.models.PinActivityModel data = mData;

        // Runs for a confirmPin change (0x2) or the first pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
        // For example, confirmPin true gives View.GONE and hides the description, while false, the
        // default, gives View.VISIBLE.
        if(confirmPin) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }


        // read confirmPin ? View.GONE : View.VISIBLE
        confirmPinTextViewVISIBLEViewGONE = ((confirmPin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
}
        // Runs for a data change or the first pass. With data null the colour stays 0, and 0 is
        // passed to the keyboard.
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
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied only when the visibility was computed in this pass, so a data-only change
            // leaves the description alone.
            this.description.setVisibility(confirmPinTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): confirmPin
        flag 2 (0x4L): null
        flag 3 (0x8L): confirmPin ? View.GONE : View.VISIBLE, confirmPin false
        flag 4 (0x10L): confirmPin ? View.GONE : View.VISIBLE, confirmPin true
    flag mapping end*/
}
