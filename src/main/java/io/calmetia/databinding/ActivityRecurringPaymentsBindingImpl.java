/*
 * Connects the recurring payments form to a RecurringPaymentModel in both directions and routes
 * two button clicks to an ActivityRecurringPaymentCallback. Model values flow in through
 * executeBindings, which takes the dirty bits set by setData, onChangeData or invalidateAll and
 * rewrites only the EditTexts whose bits call for it. Text typed by the user flows back through
 * three InverseBindingListeners that write into the current model. The two ImageButtons get click
 * listeners with ids 1 and 2. _internalCallbackOnClick maps those ids to onSetTimeClick and
 * onAddClick on the current callback.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import io.calmetia.presenter.activities.models.RecurringPaymentModel;

public class ActivityRecurringPaymentsBindingImpl extends ActivityRecurringPaymentsBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 10 are found through this id table. Slots 0 to 5 are the views the
        // constructor reads from the array without an entry here.
        sViewsWithIds.put(io.calmetia.R.id.toolbar, 6);
        sViewsWithIds.put(io.calmetia.R.id.toolbar_title, 7);
        sViewsWithIds.put(io.calmetia.R.id.date_set, 8);
        sViewsWithIds.put(io.calmetia.R.id.date_set_complete, 9);
        sViewsWithIds.put(io.calmetia.R.id.recycler, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    /**
     * Attached as a text watcher in executeBindings, this listener copies the current address text
     * into the model with setRecipientAddress. If no model is set, the edit is not stored
     * anywhere.
     */
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // localize variables for thread safety
            // data
            RecurringPaymentModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.setRecipientAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern for the amount field and writes through setAmount.
     */
    private InverseBindingListener amountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // data
            RecurringPaymentModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.setAmount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern for the label, but assigns the model's public label field directly,
     * so no setter on the model runs.
     */
    private InverseBindingListener labelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(label);
            // localize variables for thread safety
            // data
            RecurringPaymentModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.label = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    public ActivityRecurringPaymentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates eleven slots, indices 0 to 10, matching the highest index the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRecurringPaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the model is the one observable, registered as local
        // field 0 in setData.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.EditText) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the markers that mapBindings relied on to locate these views.
        this.address.setTag(null);
        this.amount.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        mCallback48 = new io.calmetia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so the next
            // pass rewrites all three texts and reattaches the watchers and click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 70 and 5 match the ids that setCallback and setData pass to notifyPropertyChanged.
        // Unknown ids return false.
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback) variable);
        } else if (5 == variableId) {
            setData((RecurringPaymentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // 0x2 is set, but no mask in executeBindings contains it, so replacing the callback
            // changes no views. The click handler reads mCallback at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setData(@Nullable RecurringPaymentModel Data) {
        // Moves observation from the previous model to the new one, or drops it for null, before
        // the field is stored. After this, changes on an old model no longer mark this binding
        // dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // 0x1 stands for the whole model and is part of each text mask (0x11, 0x15 and 0x19),
            // so all three texts are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot setData registers the model under, and no other slot is
        // registered.
        switch (localFieldId) {
            case 0:
                return onChangeData((RecurringPaymentModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(RecurringPaymentModel Data, int fieldId) {
        // fieldId 0 means the whole object changed, so bit 0x1 covers all texts. Returning true
        // asks for a rebind; unknown field ids return false and are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRecipientAddressGet = null;
        io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback Callback = mCallback;
        java.lang.String dataAmountGet = null;
        RecurringPaymentModel Data = mData;
        java.lang.String dataLabel = null;

        // 0x1d combines the model, address, amount and full-refresh bits. If none of them is set,
        // the model is not read at all.
        if ((dirtyFlags & 0x1dL) != 0) {






            if ((dirtyFlags & 0x11L) != 0) {




                    // With a null model the local stays null, and setText below is still called
                    // with null instead of being skipped.
                    if (Data != null) {
                        // read data.label
                        dataLabel = Data.label;
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    if (Data != null) {
                        // read data.getRecipientAddress()
                        dataRecipientAddressGet = Data.getRecipientAddress();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {




                    if (Data != null) {
                        // read data.getAmount()
                        dataAmountGet = Data.getAmount();
                    }
            }
        }
        // Writes the address only when the model, address or full-refresh bit is set.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, dataRecipientAddressGet);
        }
        // Watchers and click listeners are attached only on a full refresh. They do not need
        // reattaching when the model or callback changes, because they read mData and mCallback
        // when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, addressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, amountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.label, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, labelandroidTextAttrChanged);

            this.mboundView3.setOnClickListener(mCallback47);
            this.mboundView4.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataLabel);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId selects the button: 1 for mboundView3 and 2 for mboundView4, as wired in
        // executeBindings. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // Callback
                io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback Callback = mCallback;
                // Callback != null
                boolean CallbackJavaLangObjectNull = false;


                CallbackJavaLangObjectNull = (Callback) != (null);
                if (CallbackJavaLangObjectNull) {


                    Callback.onSetTimeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Callback
                io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback Callback = mCallback;
                // Callback != null
                boolean CallbackJavaLangObjectNull = false;


                CallbackJavaLangObjectNull = (Callback) != (null);
                if (CallbackJavaLangObjectNull) {


                    Callback.onAddClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): data.recipientAddress
        flag 3 (0x8L): data.amount
        flag 4 (0x10L): null
    flag mapping end*/
}
