/*
 * Shows one recurring payment as four texts inside a linear layout and passes clicks on that
 * layout to a callback. setCallback and setData store a value, set a dirty bit and request a
 * rebind. executeBindings copies and clears the bits under the lock, then fills the texts from the
 * model's public fields. The payment object is not observed, so edits to its fields show only
 * after another setData or invalidateAll. A click uses the callback and payment current at that
 * moment.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.calmetia.presenter.activities.models.RecurringPayment;

public class RecurringPaymentBindingImpl extends RecurringPaymentBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root layout and four text views are private because no id exposes them as fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RecurringPaymentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots: index 0 is the layout and 1 to 4 are the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecurringPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching that the payment object is never registered for change
        // events.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4 and schedules the first pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70: callback
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback) variable);
        }
        // 5: data
        else if (5 == variableId) {
            setData((RecurringPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is in no executeBindings mask, so a new callback changes no view; the click
            // handler reads it when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable RecurringPayment Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock keeps a bit set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback callback = mCallback;
        RecurringPayment data = mData;
        java.lang.String recurrence = null;
        java.lang.String address = null;
        java.lang.String label = null;
        java.lang.String amount = null;

        // 0x6 is data (0x2) or initial (0x4). Example: after setData alone the flags are 0x2, 0x2
        // & 0x6 = 0x2, so the texts are rewritten but the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data all four locals stay null and every text is set to null.
                if (data != null) {
                    // read recurrence
                    recurrence = data.recurrence;
                    // read address
                    address = data.address;
                    // read label
                    label = data.label;
                    // read amount
                    amount = data.amount;
                }
        }
        // The listener is set only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Views 1 to 4 take label, amount, recurrence and address, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, amount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recurrence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, address);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time. A null callback makes the click do nothing; null data is
        // passed on as it is.
        io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback callback = mCallback;
        RecurringPayment data = mData;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onRecurringPaymentClick(data);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): data
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
