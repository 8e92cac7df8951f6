/*
 * Connects the send screen's views to a SendFragmentModel and a FragmentSendCallbacks object.
 * Setting either variable, or a property change on the model, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then copies into the views only the model values whose bits
 * are set. Text typed into the address and memo fields and the toggle's checked state flow back
 * into the model through inverse listeners. Clicks, key presses, editor actions and keyboard
 * inserts reach numbered listener objects that call back into this class, which passes each one to
 * the current callback when one is set.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the four listener interfaces so each numbered listener built in the constructor can
 * route its event back here along with its source id.
 */
public class FragmentSendBindingImpl extends FragmentSendBinding implements io.calmetia.generated.callback.OnKeyListener.Listener, io.calmetia.generated.callback.OnClickListener.Listener, io.calmetia.generated.callback.OnInsertListener.Listener, io.calmetia.generated.callback.OnEditorActionListener.Listener {

    /**
     * Null below because this layout binds no included layouts, so mapBindings receives null for
     * them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, each mapped to a fixed slot from 16 to 22
        // in the array that mapBindings fills; the private constructor reads those slots for the
        // layout fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.calmetia.R.id.signal_layout, 16);
        sViewsWithIds.put(io.calmetia.R.id.title_layout, 17);
        sViewsWithIds.put(io.calmetia.R.id.title, 18);
        sViewsWithIds.put(io.calmetia.R.id.amount_layout, 19);
        sViewsWithIds.put(io.calmetia.R.id.balance_container, 20);
        sViewsWithIds.put(io.calmetia.R.id.keyboard_layout, 21);
        sViewsWithIds.put(io.calmetia.R.id.sending_progress, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnKeyListener mCallback11;
    /**
     * Each listener is numbered by the source id it reports, and that id selects the matching
     * branch in the shared _internalCallbackOnClick handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final io.calmetia.presenter.customviews.BRKeyboard.OnInsertListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when addressEdit's text changes and copies that text into the model's address;
        // while no model is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of data.address
            //         is data.setAddress( (java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressEdit);
            // localize variables for thread safety
            // data
            io.calmetia.presenter.fragments.models.SendFragmentModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs when commentEdit's text changes and writes the text into the model's memo; nothing
     * happens while no model is set.
     */
    private androidx.databinding.InverseBindingListener commentEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.memo
            //         is data.setMemo( (java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentEdit);
            // localize variables for thread safety
            // data
            io.calmetia.presenter.fragments.models.SendFragmentModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setMemo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs when the toggle's checked state changes and stores it in the model's dandelionChecked;
     * it has no effect without a model.
     */
    private androidx.databinding.InverseBindingListener dandelionTogglecheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.dandelionChecked
            //         is data.setDandelionChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = dandelionToggle.isChecked();
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            io.calmetia.presenter.fragments.models.SendFragmentModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setDandelionChecked(((boolean) (callbackArg_0)));
            }
        }
    };
    // End Inverse Bindings

    // Dirty Flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 23-slot array, which the private constructor
     * then unpacks into typed fields.
     */
    public FragmentSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the one setData registers the
        // model in.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (io.calmetia.presenter.customviews.BRLinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.EditText) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[8]
            , (io.calmetia.presenter.customviews.BRKeyboard) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ViewAnimator) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.addressEdit.setTag(null);
        this.amountEdit.setTag(null);
        this.background.setTag(null);
        this.balanceText.setTag(null);
        this.closeButton.setTag(null);
        this.commentEdit.setTag(null);
        this.dandelionToggle.setTag(null);
        this.feeText.setTag(null);
        this.isoButton.setTag(null);
        this.keyboard.setTag(null);
        this.maxSendButton.setTag(null);
        // Slot 2 shows dandelionText but isn't passed to the base class, so it is held in this
        // class's own field.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pasteButton.setTag(null);
        this.scan.setTag(null);
        this.sendButton.setTag(null);
        this.sendingWait.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new io.calmetia.generated.callback.OnKeyListener(this, 11);
        // Ids run from 1 to 11, one per listener, and each handler below switches on or ignores
        // that id.
        mCallback6 = new io.calmetia.generated.callback.OnClickListener(this, 6);
        mCallback2 = new io.calmetia.generated.callback.OnClickListener(this, 2);
        mCallback9 = new io.calmetia.generated.callback.OnInsertListener(this, 9);
        mCallback5 = new io.calmetia.generated.callback.OnClickListener(this, 5);
        mCallback1 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        mCallback8 = new io.calmetia.generated.callback.OnClickListener(this, 8);
        mCallback4 = new io.calmetia.generated.callback.OnClickListener(this, 4);
        mCallback10 = new io.calmetia.generated.callback.OnClickListener(this, 10);
        mCallback7 = new io.calmetia.generated.callback.OnClickListener(this, 7);
        mCallback3 = new io.calmetia.generated.callback.OnEditorActionListener(this, 3);
        // Starts from a full invalidation so the first executeBindings attaches every listener and
        // reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, which is enough
                // because every mask in executeBindings includes 0x40000, so this bit alone
                // refreshes all views and listeners.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last pass, means some view may not yet
            // match the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 70 is the callback variable and id 5 is the data variable; any other id returns
        // false, telling the caller this layout doesn't declare it.
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks) variable);
        }
        else if (5 == variableId) {
            setData((io.calmetia.presenter.fragments.models.SendFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks Callback) {
        // The callback is not observed, and its bit 0x2 is left out of the read mask 0x7fffd,
        // because the listeners read mCallback only when an event fires.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable io.calmetia.presenter.fragments.models.SendFragmentModel Data) {
        // Registers the model in local slot 0 before storing it, so its property changes arrive in
        // onFieldChange with id 0 and the previous model's registration in that slot is replaced.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new model rereads all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only slot observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((io.calmetia.presenter.fragments.models.SendFragmentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(io.calmetia.presenter.fragments.models.SendFragmentModel Data, int fieldId) {
        // Field id 0 means all properties changed, which maps to the same bit as replacing the
        // model.
        if (fieldId == 0 /* _all */) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39 /* dandelionText */) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68 /* dandelionChecked */) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57 /* address */) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36 /* isoText */) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32 /* displayAmount */) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 41 /* amountEditTextColor */) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 8 /* ISOTextColor */) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 3 /* isoButtonText */) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 10 /* balanceText */) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 40 /* balanceTextColor */) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 14 /* feeText */) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 52 /* feeTextColor */) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 4 /* maxSendVisibility */) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 20 /* BRKeyboardColor */) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 16 /* showSendWaiting */) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 9 /* memo */) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // A property this layout doesn't show returns false and schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataShowSendWaiting = 0;
        io.calmetia.presenter.fragments.models.SendFragmentModel data = mData;
        int dataMaxSendVisibilityViewVISIBLEViewGONE = 0;
        boolean dataMaxSendVisibility = false;
        java.lang.String dataFeeText = null;
        io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;
        boolean dataDandelionChecked = false;
        int dataISOTextColor = 0;
        java.lang.String dataBalanceText = null;
        java.lang.String dataMemo = null;
        java.lang.String dataDandelionText = null;
        java.lang.String dataAddress = null;
        int dataFeeTextColor = 0;
        int dataBRKeyboardColor = 0;
        java.lang.String dataDisplayAmount = null;
        int dataAmountEditTextColor = 0;
        int dataBalanceTextColor = 0;
        java.lang.String dataIsoText = null;
        java.lang.String dataIsoButtonText = null;

        // 0x7fffd covers every bit from 0x1 to 0x40000 except the callback's 0x2, so a change to
        // the callback alone skips all model reads.
        if ((dirtyFlags & 0x7fffdL) != 0) {
            // Each mask is 0x40000 plus the property's bit plus 0x1, so a value is reread on a
            // full invalidation, on model replacement, or on its own change. With no model, each
            // read falls back to 0, false or null.
            if ((dirtyFlags & 0x50001L) != 0) {
                    // read data.showSendWaiting
                        dataShowSendWaiting = data != null ? data.getShowSendWaiting() : 0;
            }
            // True maps to VISIBLE and false to GONE, so with no model the max-send button is
            // hidden and takes no space.
            if ((dirtyFlags & 0x44001L) != 0) {
                    // read data.maxSendVisibility
                        dataMaxSendVisibility = data != null ? data.getMaxSendVisibility() : false;
                if((dirtyFlags & 0x44001L) != 0) {
                    if(dataMaxSendVisibility) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read data.maxSendVisibility ? View.VISIBLE : View.GONE
                        dataMaxSendVisibilityViewVISIBLEViewGONE = ((dataMaxSendVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x41001L) != 0) {
                    // read data.feeText
                        dataFeeText = data != null ? data.getFeeText() : null;
            }
            if ((dirtyFlags & 0x40801L) != 0) {
                    // read data.balanceTextColor
                        dataBalanceTextColor = data != null ? data.getBalanceTextColor() : 0;
            }
            if ((dirtyFlags & 0x40401L) != 0) {
                    // read data.balanceText
                        dataBalanceText = data != null ? data.getBalanceText() : null;
            }
            if ((dirtyFlags & 0x40021L) != 0) {
                    // read data.isoText
                        dataIsoText = data != null ? data.getIsoText() : null;
            }
            if ((dirtyFlags & 0x40201L) != 0) {
                    // read data.isoButtonText
                        dataIsoButtonText = data != null ? data.getIsoButtonText() : null;
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                    // read data.ISOTextColor
                        dataISOTextColor = data != null ? data.getISOTextColor() : 0;
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                    // read data.amountEditTextColor
                        dataAmountEditTextColor = data != null ? data.getAmountEditTextColor() : 0;
            }
            if ((dirtyFlags & 0x40041L) != 0) {
                    // read data.displayAmount
                        dataDisplayAmount = data != null ? data.getDisplayAmount() : null;
            }
            if ((dirtyFlags & 0x48001L) != 0) {
                    // read data.BRKeyboardColor
                        dataBRKeyboardColor = data != null ? data.getBRKeyboardColor() : 0;
            }
            if ((dirtyFlags & 0x42001L) != 0) {
                    // read data.feeTextColor
                        dataFeeTextColor = data != null ? data.getFeeTextColor() : 0;
            }
            if ((dirtyFlags & 0x40009L) != 0) {
                    // read data.dandelionChecked
                        dataDandelionChecked = data != null ? data.getDandelionChecked() : false;
            }
            if ((dirtyFlags & 0x40005L) != 0) {
                    // read data.dandelionText
                        dataDandelionText = data != null ? data.getDandelionText() : null;
            }
            // Example: a change to address alone sets 0x10, and 0x10 & 0x40011 is nonzero, so only
            // this read and the matching setText run; 0x10 & 0x60001 is zero, so the memo is left
            // untouched.
            if ((dirtyFlags & 0x40011L) != 0) {
                    // read data.address
                        dataAddress = data != null ? data.getAddress() : null;
            }
            if ((dirtyFlags & 0x60001L) != 0) {
                    // read data.memo
                        dataMemo = data != null ? data.getMemo() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40011L) != 0) {
            // The adapter's setText leaves the view alone when its text already matches, which
            // keeps a value the text watcher just wrote from bouncing back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, dataAddress);
        }
        // Listeners and text watchers are attached only on a full invalidation, so they are set
        // once after construction rather than on every property change.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.addressEdit.setOnEditorActionListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , addressEditandroidTextAttrChanged);
            this.amountEdit.setOnClickListener(mCallback6);
            this.background.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
            this.commentEdit.setOnKeyListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , commentEditandroidTextAttrChanged);
            // The null first argument installs no plain checked-change listener; only the inverse
            // listener reacts, and it updates the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dandelionToggle, null, dandelionTogglecheckedAttrChanged);
            this.isoButton.setOnClickListener(mCallback7);
            this.keyboard.addOnInsertListener(mCallback9);
            this.maxSendButton.setOnClickListener(mCallback8);
            this.pasteButton.setOnClickListener(mCallback4);
            this.scan.setOnClickListener(mCallback5);
            this.sendButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            // The iso text serves as the amount field's hint, and ISOTextColor below sets that
            // hint's color.
            this.amountEdit.setHint(dataIsoText);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, dataDisplayAmount);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            this.amountEdit.setTextColor(dataAmountEditTextColor);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.amountEdit.setHintTextColor(dataISOTextColor);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, dataBalanceText);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            this.balanceText.setTextColor(dataBalanceTextColor);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEdit, dataMemo);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dandelionToggle, dataDandelionChecked);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, dataFeeText);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            this.feeText.setTextColor(dataFeeTextColor);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isoButton, dataIsoButtonText);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            // Applies the model's keyboard color to the keyboard's button text.
            this.keyboard.setBRButtonTextColor(dataBRKeyboardColor);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            this.maxSendButton.setVisibility(dataMaxSendVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            // The view in slot 2 shows dandelionText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDandelionText);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            // showSendWaiting is an int used as the ViewAnimator's child index; with no model it
            // is 0, which shows the first child.
            this.sendingWait.setDisplayedChild(dataShowSendWaiting);
        }
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final boolean _internalCallbackOnKey(int sourceId , android.view.View callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;
        // callback.onKey(callbackArg_0, callbackArg_1, callbackArg_2)
        boolean callbackOnKeyCallbackArg_0CallbackArg_1CallbackArg_2 = false;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        // sourceId is ignored because commentEdit is the only view with this key listener; with no
        // callback the method returns false and the key event is left unhandled.
        if (callbackJavaLangObjectNull) {

            callbackOnKeyCallbackArg_0CallbackArg_1CallbackArg_2 = callback.onKey(callbackArg_0, callbackArg_1, callbackArg_2);
        }
        return callbackOnKeyCallbackArg_0CallbackArg_1CallbackArg_2;
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;
        // callback.onEditorAction(callbackArg_0, callbackArg_1, callbackArg_2)
        boolean callbackOnEditorActionCallbackArg_0CallbackArg_1CallbackArg_2 = false;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        // addressEdit's editor actions go to the callback; with no callback this returns false, so
        // the action is not consumed.
        if (callbackJavaLangObjectNull) {

            callbackOnEditorActionCallbackArg_0CallbackArg_1CallbackArg_2 = callback.onEditorAction(callbackArg_0, callbackArg_1, callbackArg_2);
        }
        return callbackOnEditorActionCallbackArg_0CallbackArg_1CallbackArg_2;
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both the background (id 1) and the close button (id 2) close the screen; ids 3, 9 and 11
        // aren't click listeners, and any id without a case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onCloseClickListener();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onCloseClickListener();
                }
                break;
            }
            // Id 10 is the send button.
            case 10: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onSendClickListener();
                }
                break;
            }
            // Ids 4 to 8 map to the paste, scan, amount, iso and max-send views, as wired in
            // executeBindings.
            case 4: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onPasteClickListener();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onScanClickListener();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onMaxSendButtonClickListener();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onAmountClickListener();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onIsoButtonClickListener();
                }
                break;
            }
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick1(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        // callbackArg_0
        java.lang.String callbackArg0 = callbackArg_0;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks callback = mCallback;

        callbackJavaLangObjectNull = (callback) != (null);
        // Passes the string argument on to callback.onClick, and drops it when no callback is set.
        if (callbackJavaLangObjectNull) {

            callback.onClick(callbackArg0);
        }
    }
}
