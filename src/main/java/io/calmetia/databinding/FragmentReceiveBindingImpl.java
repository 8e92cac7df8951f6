/*
 * Binds the receive screen's views to a ReceiveFragmentModel and routes twelve view clicks to a
 * FragmentReceiveCallbacks object, using the androidx data binding library. Setters and model
 * change notices only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * snapshots those bits, reads only the model getters whose bits are set, and pushes the values
 * into the views. Each click listener carries a numeric source id, and _internalCallbackOnClick
 * maps that id to one callback method, reading the current callback when the click happens. The
 * constructor ends with invalidateAll, so the first pass wires every listener and fills every
 * view.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;

/**
 * Implementing the click listener's Listener lets each OnClickListener built here call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentReceiveBindingImpl extends FragmentReceiveBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings gets null for the include table.
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 16 to 19 in the bindings
        // array, after the bound views in slots 0 to 15, so the base class can still expose them
        // as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signal_layout, 16);
        sViewsWithIds.put(R.id.title_layout, 17);
        sViewsWithIds.put(R.id.amount_layout, 18);
        sViewsWithIds.put(R.id.share_buttons_layout, 19);
    }
    // views
    @NonNull
    private final android.widget.ViewAnimator mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallback listener is fixed for the life of the binding; its source id is the second
     * constructor argument below, not the number in the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated view tree into a 20-slot array using the layout's markers and
     * the id table above; the private constructor then casts each slot to its view type.
     */
    public FragmentReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only one observable is tracked: the data model, at
        // local id 0, as used by setData and onFieldChange. Each cast pairs a slot with the base
        // class parameter in the same position.
        super(bindingComponent, root, 1
            , (io.calmetia.presenter.customviews.BRText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (io.calmetia.presenter.customviews.BRRelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (io.calmetia.presenter.customviews.BRKeyboard) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Once a bound view is held in a field, its tag is reset to null.
        this.addressText.setTag(null);
        this.amountEdit.setTag(null);
        this.backgroundLayout.setTag(null);
        this.closeButton.setTag(null);
        this.isoButton.setTag(null);
        this.keyboard.setTag(null);
        this.keyboardLayout.setTag(null);
        // The ViewAnimator in slot 9 is bound, since its displayed child follows shareVisibility,
        // but it is kept private here rather than exposed by the base class.
        this.mboundView9 = (android.widget.ViewAnimator) bindings[9];
        this.mboundView9.setTag(null);
        this.qrImage.setTag(null);
        this.requestButton.setTag(null);
        this.shareButton.setTag(null);
        this.shareCopy.setTag(null);
        this.shareEmail.setTag(null);
        this.shareExternal.setTag(null);
        this.shareText.setTag(null);
        this.title.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new io.calmetia.generated.callback.OnClickListener(this, 2);
        // Source ids run from 1 to 12 and must match the case labels in _internalCallbackOnClick;
        // for example mCallback15 carries id 2, which leads to closeClick.
        mCallback23 = new io.calmetia.generated.callback.OnClickListener(this, 10);
        mCallback19 = new io.calmetia.generated.callback.OnClickListener(this, 6);
        mCallback16 = new io.calmetia.generated.callback.OnClickListener(this, 3);
        mCallback24 = new io.calmetia.generated.callback.OnClickListener(this, 11);
        mCallback17 = new io.calmetia.generated.callback.OnClickListener(this, 4);
        mCallback25 = new io.calmetia.generated.callback.OnClickListener(this, 12);
        mCallback21 = new io.calmetia.generated.callback.OnClickListener(this, 8);
        mCallback20 = new io.calmetia.generated.callback.OnClickListener(this, 7);
        mCallback14 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        mCallback22 = new io.calmetia.generated.callback.OnClickListener(this, 9);
        mCallback18 = new io.calmetia.generated.callback.OnClickListener(this, 5);
        // Sets only the 0x800 bit, which every mask in executeBindings includes, so the first pass
        // reads every model property and attaches every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so older bits are dropped, including the all-ones
                // start value. Nothing is lost, because 0x800 alone makes executeBindings do a
                // full pass.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending pass, including a callback-only change (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 70 and 5, telling the caller this binding has no
        // such variable.
        boolean variableSet = true;
        // 70: callback, 5: data
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.fragments.interfaces.FragmentReceiveCallbacks) variable);
        }
        else if (5 == variableId) {
            setData((io.calmetia.presenter.fragments.models.ReceiveFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is used only by the keyboard insert-listener step. Click listeners need no rebind
     * because they read mCallback when clicked.
     */
    public void setCallback(@Nullable io.calmetia.presenter.fragments.interfaces.FragmentReceiveCallbacks Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the change observer at local id 0 onto the new model before the
     * field is replaced. Bit 0x1 is in every data mask, so a new model refreshes every data-bound
     * view.
     */
    public void setData(@Nullable io.calmetia.presenter.fragments.models.ReceiveFragmentModel Data) {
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
        // Only local id 0, the model registered in setData, is observed; any other id is reported
        // as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeData((io.calmetia.presenter.fragments.models.ReceiveFragmentModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit, so the next pass re-reads just that property.
     * fieldId 0 sets 0x1, which refreshes everything. Property ids that no view here depends on
     * return false.
     */
    private boolean onChangeData(io.calmetia.presenter.fragments.models.ReceiveFragmentModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isoText
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // displayAmount
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // isoButtonText
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showKeyboard
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // BRKeyboardColor
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // address
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // shareVisibility
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // requestButtonVisibility
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when data is null: null text, colour 0,
        // keyboard layout and request button GONE, and animator child 0.
        java.lang.String dataIsoText = null;
        java.lang.String dataIsoButtonText = null;
        // Reading the fields once keeps the whole pass on one callback and one model, even if a
        // setter runs in the meantime.
        io.calmetia.presenter.fragments.interfaces.FragmentReceiveCallbacks callback = mCallback;
        io.calmetia.presenter.fragments.models.ReceiveFragmentModel data = mData;
        int dataRequestButtonVisibilityViewVISIBLEViewGONE = 0;
        int dataShowKeyboardViewVISIBLEViewGONE = 0;
        java.lang.String dataTitle = null;
        int dataShareVisibility = 0;
        int dataBrKeyboardColor = 0;
        boolean dataShareVisibility_ = false;
        java.lang.String dataDisplayAmount = null;
        boolean dataShowKeyboard = false;
        boolean dataRequestButtonVisibility = false;
        java.lang.String dataAddress = null;

        // 0xffd covers every low bit except 0x2, so a change to the callback alone skips all model
        // reads.
        if ((dirtyFlags & 0xffdL) != 0) {


            // Each mask combines 0x800 (full pass), 0x1 (whole model) and one property bit; here
            // that bit is 0x8 for isoText, which becomes the amount field's hint.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (data != null) {
                        // read data.isoText
                        dataIsoText = data.getIsoText();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (data != null) {
                        // read data.displayAmount
                        dataDisplayAmount = data.getDisplayAmount();
                    }
            }
            // Example: when showKeyboard changes, onChangeData sets 0x40 and dirtyFlags is 0x40.
            // Since 0x40 & 0x841 is non-zero, isShowKeyboard is read and keyboardLayout becomes
            // VISIBLE or GONE. Masks such as 0x809 miss, so amountEdit is left alone.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (data != null) {
                        // read data.showKeyboard
                        dataShowKeyboard = data.isShowKeyboard();
                    }
                if((dirtyFlags & 0x841L) != 0) {
                    if(dataShowKeyboard) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read data.showKeyboard ? View.VISIBLE : View.GONE
                    dataShowKeyboardViewVISIBLEViewGONE = ((dataShowKeyboard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // BRKeyboardColor becomes the text colour of the keyboard's buttons further down.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (data != null) {
                        // read data.BRKeyboardColor
                        dataBrKeyboardColor = data.getBRKeyboardColor();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (data != null) {
                        // read data.isoButtonText
                        dataIsoButtonText = data.getIsoButtonText();
                    }
            }
            // shareVisibility selects the ViewAnimator child: true shows child 1, false shows
            // child 0.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (data != null) {
                        // read data.shareVisibility
                        dataShareVisibility_ = data.isShareVisibility();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(dataShareVisibility_) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read data.shareVisibility ? 1 : 0
                    dataShareVisibility = ((dataShareVisibility_) ? (1) : (0));
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (data != null) {
                        // read data.address
                        dataAddress = data.getAddress();
                    }
            }
            // requestButtonVisibility maps to VISIBLE or GONE for the request button; a null model
            // gives GONE.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (data != null) {
                        // read data.requestButtonVisibility
                        dataRequestButtonVisibility = data.isRequestButtonVisibility();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(dataRequestButtonVisibility) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read data.requestButtonVisibility ? View.VISIBLE : View.GONE
                    dataRequestButtonVisibilityViewVISIBLEViewGONE = ((dataRequestButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

            // Listeners are attached only on a full pass (0x800), which the constructor
            // guarantees. They never need reattaching because they look up the callback at click
            // time.
            this.addressText.setOnClickListener(mCallback19);
            this.amountEdit.setOnClickListener(mCallback16);
            this.backgroundLayout.setOnClickListener(mCallback14);
            this.closeButton.setOnClickListener(mCallback15);
            this.isoButton.setOnClickListener(mCallback17);
            this.qrImage.setOnClickListener(mCallback18);
            this.requestButton.setOnClickListener(mCallback25);
            this.shareButton.setOnClickListener(mCallback20);
            this.shareCopy.setOnClickListener(mCallback23);
            this.shareEmail.setOnClickListener(mCallback21);
            this.shareExternal.setOnClickListener(mCallback24);
            this.shareText.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, dataAddress);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.amountEdit.setHint(dataIsoText);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, dataDisplayAmount);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isoButton, dataIsoButtonText);
        }
        // Runs on a callback change or a full pass and hands the keyboard the current callback,
        // possibly null, as its insert listener.
        if ((dirtyFlags & 0x802L) != 0) {

            this.keyboard.addOnInsertListener(callback);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.keyboard.setBRButtonTextColor(dataBrKeyboardColor);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.keyboardLayout.setVisibility(dataShowKeyboardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // Child index 0 or 1 comes from the shareVisibility mapping above.
            this.mboundView9.setDisplayedChild(dataShareVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.requestButton.setVisibility(dataRequestButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        io.calmetia.presenter.fragments.interfaces.FragmentReceiveCallbacks callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNull1 = false;



        // Reads mCallback at click time; with no callback set, every click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        // sourceId is the id each listener was given in the constructor; an id with no matching
        // case does nothing.
        switch(sourceId) {
            case 2: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.closeClick();
                }
                break;
            }
            case 10: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.shareCopyClick();
                }
                break;
            }
            case 6: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.addressClick();
                }
                break;
            }
            case 3: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.onAmountEditClick();
                }
                break;
            }
            case 11: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.shareExternalClick();
                }
                break;
            }
            case 4: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.onIsoButtonClick();
                }
                break;
            }
            case 12: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.requestButtonClick();
                }
                break;
            }
            case 8: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.shareEmailClick();
                }
                break;
            }
            case 7: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.shareButtonClick();
                }
                break;
            }
            case 1: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.backgroundClick();
                }
                break;
            }
            case 9: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.shareTextClick();
                }
                break;
            }
            case 5: {
                // callback != null
                callbackJavaLangObjectNull1 = callbackJavaLangObjectNull;
                if (callbackJavaLangObjectNull1) {


                    callback.qrImageClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
