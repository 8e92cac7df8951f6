/*
 * Keeps a transaction list row in step with its data object and passes row clicks to a callback.
 * setData registers for property changes on the data object, so a later change to one property
 * sets just that property's dirty bit through onChangeData. executeBindings then reads and applies
 * only the properties whose masks match. The click listener is installed on the initial pass and
 * reads the current callback and data when a click happens, so a later setCallback needs no
 * rebind. Dirty bits are read and written only under the object lock.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.calmetia.tools.list.items.ListItemTransactionData;

public class ListItemTransactionBindingImpl extends ListItemTransactionBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1; it is created once in the
     * constructor and reused.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemTransactionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: index 0 is the root layout, 1 the arrow icon, 2 the amount text and
        // 3 the timestamp text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the data object.
        super(bindingComponent, root, 1
            , (io.calmetia.presenter.customviews.BRText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (io.calmetia.presenter.customviews.BRText) bindings[3]
            );
        this.amount.setTag(null);
        this.arrowIcon.setTag(null);
        this.mainLayout.setTag(null);
        this.timestamp.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the first pass installs it.
        mCallback1 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, but every mask in executeBindings contains 0x40, so a full
                // pass still reads each data property.
                mDirtyFlags = 0x40L;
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
            setCallback((io.calmetia.presenter.activities.callbacks.TransactionClickCallback) variable);
        }
        // 5: data
        else if (5 == variableId) {
            setData((ListItemTransactionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.TransactionClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask, so a new callback changes no view; the click
            // handler reads mCallback when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ListItemTransactionData Data) {
        // Moves the slot 0 listener from the previous data object to the new one, or drops it when
        // Data is null, before the field is stored.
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
        // Only slot 0 is registered, so any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ListItemTransactionData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ListItemTransactionData Data, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 64: arrowIcon
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 28: textColor
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 56: amount
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 63: timeStamp
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unlisted property is reported as not affecting this row, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock keeps a change that arrives during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        io.calmetia.presenter.activities.callbacks.TransactionClickCallback callback = mCallback;
        ListItemTransactionData data = mData;
        java.lang.String dataTimeStamp = null;
        int dataArrowIcon = 0;
        java.lang.String dataAmount = null;
        int dataTextColor = 0;

        // 0x7d is every bit except the callback bit 0x2, because the callback is never read while
        // binding.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Example: a timeStamp change sets 0x20; 0x20 & 0x61 is nonzero while 0x45, 0x49 and
            // 0x51 miss, so only the timestamp is read and applied. With null data the locals keep
            // null or 0.
            if (((dirtyFlags & 0x61L) != 0) && data != null) {
                // read data.timeStamp
                dataTimeStamp = data.getTimeStamp();
            }
            if (((dirtyFlags & 0x45L) != 0) && data != null) {
                // read data.arrowIcon
                dataArrowIcon = data.getArrowIcon();
            }
            if (((dirtyFlags & 0x49L) != 0) && data != null) {
                // read data.textColor
                dataTextColor = data.getTextColor();
            }
            if (((dirtyFlags & 0x51L) != 0) && data != null) {
                // read data.amount
                dataAmount = data.getAmount();
            }
        }
        // Installed only on a full pass; it never needs replacing because it reads the callback at
        // click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mainLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.amount.setTextColor(dataTextColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmount);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The icon goes through the data class's static setDrawable with the value from
            // getArrowIcon, or 0 when data is null.
            ListItemTransactionData.setDrawable(this.arrowIcon, dataArrowIcon);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, dataTimeStamp);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, not binding time. A null callback makes the click do
        // nothing; null data is passed on as it is.
        io.calmetia.presenter.activities.callbacks.TransactionClickCallback callback = mCallback;
        ListItemTransactionData data = mData;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onTransactionClick(data);
        }
    }
    /**
     * The all-ones start value is replaced by 0x40 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): data.arrowIcon
        flag 3 (0x8L): data.textColor
        flag 4 (0x10L): data.amount
        flag 5 (0x20L): data.timeStamp
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
