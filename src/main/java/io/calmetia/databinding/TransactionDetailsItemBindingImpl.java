/*
 * Keeps the views of one transaction-details layout in step with a TransactionDetailsViewModel,
 * and forwards three of their clicks to a TransactionDetailsCallback. setData, setCallback and
 * change notifications from the observed model only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears that mask under the object lock, reads just the model
 * getters whose bits are set, and writes their values into the views. Text typed into memo travels
 * the other way, through an inverse listener that calls setMemo on the model. Clicks on the
 * background, address and transaction id pass through one dispatch method, which uses whatever
 * callback is set at click time.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;

/**
 * Acting as the click Listener lets the three OnClickListener wrappers built in the constructor
 * share one dispatch method, which tells them apart by the source id each was created with.
 */
public class TransactionDetailsItemBindingImpl extends TransactionDetailsItemBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound in this layout, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views that mapBindings must find by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 17 are looked up by their view id and handed to the superclass, and
        // executeBindings never writes to any of them.
        sViewsWithIds.put(R.id.amount_switcher, 13);
        sViewsWithIds.put(R.id.date, 14);
        sViewsWithIds.put(R.id.time, 15);
        sViewsWithIds.put(R.id.status, 16);
        sViewsWithIds.put(R.id.status_value, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * The image in slot 12 shows data.sentReceivedIcon, and the LinearLayout in slot 11 above is
     * shown or hidden by data.completed; both are set only in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * mCallback28, 29 and 30 carry source ids 1, 2 and 3 and are attached to backgroundLayout,
     * address and transactionId; each one ends in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener memoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the memo EditText's text changes, once executeBindings has installed it under
        // bit 0x2000, and writes the new text back into the model through setMemo. With no model
        // set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of data.memo
            java.lang.String memoDataMemo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(memo);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            io.calmetia.presenter.fragments.models.TransactionDetailsViewModel mData = TransactionDetailsItemBindingImpl.this.mData;



            // mData is read once into a local, so the null check and the setMemo call act on the
            // same object even if setData runs between them.
            dataJavaLangObjectNull = (mData) != (null);
            if (dataJavaLangObjectNull) {



                mData.setMemo(((java.lang.String) (memoDataMemo)));
            }
        }
    };

    /**
     * 18 is the size of the bindings array, covering the slots 0 to 17 used below and in the id
     * table.
     */
    public TransactionDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of observed objects, matching the single
     * registration slot 0 that setData uses for the model.
     */
    private TransactionDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewSwitcher) bindings[13]
            , (io.calmetia.presenter.customviews.BRRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared once the view is captured, so the markers used to
        // locate it are not left on the view.
        this.address.setTag(null);
        this.backgroundLayout.setTag(null);
        this.cryptoAmountText.setTag(null);
        this.currentFiatAmountText.setTag(null);
        this.dateValue.setTag(null);
        this.fee.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.memo.setTag(null);
        this.originalFiatAmountText.setTag(null);
        this.timeValue.setTag(null);
        this.toFrom.setTag(null);
        this.transactionId.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback29 = new io.calmetia.generated.callback.OnClickListener(this, 2);
        mCallback30 = new io.calmetia.generated.callback.OnClickListener(this, 3);
        mCallback28 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        // Runs last, after the three click wrappers exist, because the full pass it schedules
        // attaches them to the views; it also replaces the all-ones start value of mDirtyFlags
        // with just 0x2000.
        invalidateAll();
    }

    /**
     * Bit 0x2000 is part of every update mask in executeBindings, so setting it alone refreshes
     * every view and reattaches the listeners. The mask is assigned rather than ORed because this
     * bit already covers any pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports work pending while any dirty bit is set; nothing else is consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its setter and returns false for any other id, so a caller can
     * tell that this layout has no such variable. 70 and 5 are the same ids that setCallback and
     * setData report through notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.fragments.interfaces.TransactionDetailsCallback) variable);
        }
        else if (5 == variableId) {
            setData((io.calmetia.presenter.fragments.models.TransactionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no update block in executeBindings tests (the outer mask 0x3ffd leaves
     * it out), so a new callback changes no view. Clicks read mCallback when they happen, so the
     * new callback is used from the next click on.
     */
    @Override
    public void setCallback(@Nullable io.calmetia.presenter.fragments.interfaces.TransactionDetailsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation in slot 0 to the new model, so its later property
     * changes reach onFieldChange. Bit 0x1 is in every model-driven mask, so all model values are
     * reread on the next pass. Passing null gives null text, an INVISIBLE completed layout and a
     * hidden fee.
     */
    @Override
    public void setData(@Nullable io.calmetia.presenter.fragments.models.TransactionDetailsViewModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only slot 0, the model registered in setData, is observed; any other slot returns false, so
     * no rebind is asked for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((io.calmetia.presenter.fragments.models.TransactionDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true, so the base class schedules a
     * rebind. For example, a fee change arrives as fieldId 7 and sets 0x80. The next pass then
     * matches only the masks holding 0x80, so just the fee text and its visibility are updated.
     */
    private boolean onChangeData(io.calmetia.presenter.fragments.models.TransactionDetailsViewModel data, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole model changed and shares bit 0x1 with setData, so
            // every model-driven view is refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // cryptoAmount
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // fiatAmount
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // toFrom
            case 61: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // address
            case 57: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // transactionID
            case 49: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // fee
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // memo
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // date
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // time
            case 72: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // completed
            case 24: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // sentReceivedIcon
            case 65: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        // There is no case for originalFiatAmount, so its view refreshes only through bit 0x1 or
        // 0x2000; any id not matched above causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being set then marks a fresh bit for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when data is null: null text, icon resource 0,
        // completed false and an empty fee.
        java.lang.String dataFee = null;
        java.lang.String dataAddress = null;
        java.lang.String dataToFrom = null;
        int dataSentReceivedIcon = 0;
        boolean dataJavaLangObjectNullMDataGetSentReceivedIconJavaLangObjectNull = false;
        java.lang.String dataCryptoAmount = null;
        boolean dataCompleted = false;
        boolean dataJavaLangObjectNullMDataGetTimeJavaLangObjectNull = false;
        int dataCompletedViewVISIBLEViewINVISIBLE = 0;
        boolean dataJavaLangObjectNullMDataGetToFromJavaLangObjectNull = false;
        java.lang.String dataOriginalFiatAmount = null;
        boolean dataJavaLangObjectNullMDataGetDateJavaLangObjectNull = false;
        java.lang.String dataTransactionID = null;
        boolean dataJavaLangObjectNull = false;
        java.lang.String dataDate = null;
        boolean androidStringIsEmptyDataFee = false;
        io.calmetia.presenter.fragments.models.TransactionDetailsViewModel data = mData;
        java.lang.String dataFiatAmount = null;
        boolean dataJavaLangObjectNullMDataGetMemoJavaLangObjectNull = false;
        boolean dataJavaLangObjectNullMDataGetTransactionIDJavaLangObjectNull = false;
        java.lang.String dataTime = null;
        int dataFeeViewVISIBLEViewGONE = 0;
        boolean dataJavaLangObjectNullMDataGetOriginalFiatAmountJavaLangObjectNull = false;
        java.lang.String dataMemo = null;
        boolean dataJavaLangObjectNullMDataGetAddressJavaLangObjectNull = false;
        boolean dataJavaLangObjectNullMDataGetFiatAmountJavaLangObjectNull = false;
        io.calmetia.presenter.fragments.interfaces.TransactionDetailsCallback callback = mCallback;
        boolean dataJavaLangObjectNullMDataGetCryptoAmountJavaLangObjectNull = false;
        boolean dataJavaLangObjectNullMDataGetFeeJavaLangObjectNull = false;

        // 0x3ffd holds every bit from 0x1 to 0x2000 except 0x2, so a callback-only change skips
        // all model reads.
        if ((dirtyFlags & 0x3ffdL) != 0) {


            // 0x2801 matches a new model (0x1), a completed change (0x800) or a full refresh
            // (0x2000).
            if ((dirtyFlags & 0x2801L) != 0) {
                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {


                        // read data.completed
                        dataCompleted = data.getCompleted();
                    }
                    if ((dirtyFlags & 0x2801L) != 0) {
                        if(dataCompleted) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read data.completed ? View.VISIBLE : View.INVISIBLE
                    dataCompletedViewVISIBLEViewINVISIBLE = ((dataCompleted) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Each block below has the same shape: its mask is the property's own bit plus 0x1 and
            // 0x2000, and with a null model the value stays at its default.
            if ((dirtyFlags & 0x2005L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetCryptoAmountJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetCryptoAmountJavaLangObjectNull) {


                        // read data.cryptoAmount
                        dataCryptoAmount = data.getCryptoAmount();
                    }
            }
            if ((dirtyFlags & 0x3001L) != 0) {




                        // read data != null
                        dataJavaLangObjectNullMDataGetSentReceivedIconJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetSentReceivedIconJavaLangObjectNull) {


                        // read data.sentReceivedIcon
                        dataSentReceivedIcon = data.getSentReceivedIcon();
                    }
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetTimeJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetTimeJavaLangObjectNull) {


                        // read data.time
                        dataTime = data.getTime();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetToFromJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetToFromJavaLangObjectNull) {


                        // read data.toFrom
                        dataToFrom = data.getToFrom();
                    }
            }
            // Mask 0x2001 has no property bit of its own, so originalFiatAmount is reread only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x2001L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetOriginalFiatAmountJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetOriginalFiatAmountJavaLangObjectNull) {


                        // read data.originalFiatAmount
                        dataOriginalFiatAmount = data.getOriginalFiatAmount();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetDateJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetDateJavaLangObjectNull) {


                        // read data.date
                        dataDate = data.getDate();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetFiatAmountJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetFiatAmountJavaLangObjectNull) {


                        // read data.fiatAmount
                        dataFiatAmount = data.getFiatAmount();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetMemoJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetMemoJavaLangObjectNull) {


                        // read data.memo
                        dataMemo = data.getMemo();
                    }
            }
            // Fee also decides its own visibility. TextUtils.isEmpty is true for null or "", so a
            // fee of "" or no model gives GONE, while "0.1" gives VISIBLE.
            if ((dirtyFlags & 0x2081L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetFeeJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetFeeJavaLangObjectNull) {


                        // read data.fee
                        dataFee = data.getFee();
                    }


                    // read android.text.TextUtils.isEmpty(data.fee)
                    androidStringIsEmptyDataFee = android.text.TextUtils.isEmpty(dataFee);
                if((dirtyFlags & 0x2081L) != 0) {
                    if(androidStringIsEmptyDataFee) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(data.fee) ? View.GONE : View.VISIBLE
                    dataFeeViewVISIBLEViewGONE = ((androidStringIsEmptyDataFee) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetAddressJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetAddressJavaLangObjectNull) {


                        // read data.address
                        dataAddress = data.getAddress();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                    // read data != null
                    dataJavaLangObjectNullMDataGetTransactionIDJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNullMDataGetTransactionIDJavaLangObjectNull) {


                        // read data.transactionID
                        dataTransactionID = data.getTransactionID();
                    }
            }
        }
        // The listeners and the memo text watcher are attached only on a full refresh, which the
        // constructor schedules, so later data changes do not reattach them.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.address.setOnClickListener(mCallback29);
            this.backgroundLayout.setOnClickListener(mCallback28);
            // Installs memoandroidTextAttrChanged as the only hook on memo, so edits are written
            // back into data.memo.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.memo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, memoandroidTextAttrChanged);
            this.transactionId.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, dataAddress);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cryptoAmountText, dataCryptoAmount);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentFiatAmountText, dataFiatAmount);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateValue, dataDate);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fee, dataFee);
            this.fee.setVisibility(dataFeeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            this.mboundView11.setVisibility(dataCompletedViewVISIBLEViewINVISIBLE);
        }
        // The icon is a resource id read from the model; with no model it is 0.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.mboundView12.setImageResource(dataSentReceivedIcon);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memo, dataMemo);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalFiatAmountText, dataOriginalFiatAmount);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, dataTime);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toFrom, dataToFrom);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionId, dataTransactionID);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the wrappers built in the constructor: 1 is the background, 2 the
        // address and 3 the transaction id.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean dataJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.TransactionDetailsCallback callback = mCallback;



                // The callback was read once into a local before this check, so a
                // setCallback(null) elsewhere cannot slip in between the check and the call. With
                // no callback the click is ignored.
                dataJavaLangObjectNull = (callback) != (null);
                if (dataJavaLangObjectNull) {




                    callback.onBackgroundClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean dataJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.TransactionDetailsCallback callback = mCallback;



                dataJavaLangObjectNull = (callback) != (null);
                if (dataJavaLangObjectNull) {




                    callback.onAddressClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback != null
                boolean dataJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.TransactionDetailsCallback callback = mCallback;



                dataJavaLangObjectNull = (callback) != (null);
                if (dataJavaLangObjectNull) {




                    callback.onTransactionIDClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
