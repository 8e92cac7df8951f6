/*
 * Binds the PIN entry layout to a PinFragmentViewModel and a PinFragmentCallback. The model's
 * title and message fill two text views that are hidden when empty, and its keyboard text color
 * goes to the BRKeyboard. The callback is handed to the keyboard as its insert listener, and a tap
 * on the main layout calls the callback's onCancelClick. Setters and property notifications only
 * set bits in mDirtyFlags. executeBindings then takes and clears those bits under the lock and
 * updates just the matching views.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;

public class FragmentBreadPinBindingImpl extends FragmentBreadPinBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 3 hold the tagged bound views: main layout, title, message and keyboard. The
     * views listed here are found by id at slots 4 to 15, which gives 16 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogLayout, 4);
        sViewsWithIds.put(R.id.pinLayout, 5);
        sViewsWithIds.put(R.id.dot1, 6);
        sViewsWithIds.put(R.id.dot2, 7);
        sViewsWithIds.put(R.id.dot3, 8);
        sViewsWithIds.put(R.id.pinLayout2, 9);
        sViewsWithIds.put(R.id.dot4, 10);
        sViewsWithIds.put(R.id.dot5, 11);
        sViewsWithIds.put(R.id.dot6, 12);
        sViewsWithIds.put(R.id.quantity_view, 13);
        sViewsWithIds.put(R.id.quantity_edit, 14);
        sViewsWithIds.put(R.id.complete, 15);
    }
    /**
     * Built with id 1, the only click source, and attached to mainLayout on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Pending-update bits, as listed in the flag mapping at the end of the class. The
     * constructor's invalidateAll narrows the initial all-ones value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentBreadPinBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, because index 15, the complete button, is the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBreadPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow FragmentBreadPinBinding's parameter order, so bindings[3] is the
        // keyboard, bindings[0] the main layout, bindings[2] the message and bindings[1] the
        // title. One local field, the view model, is observed.
        super(bindingComponent, root, 1
            , (io.calmetia.presenter.customviews.BRKeyboard) bindings[3]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (io.calmetia.presenter.customviews.BRLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // With the bindings array built, the tags that were used to find these views are cleared.
        this.brkeyboard.setTag(null);
        this.mainLayout.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x10 is the full-refresh bit and part of every mask in executeBindings. It is also the only
     * bit that applies the one-time settings, such as the hidden keyboard dot and the main
     * layout's click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Accepts id 70 as the callback and id 5 as the model; any other id is ignored and returns
        // false.
        boolean variableSet = true;
        // 70: callback variable id
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.fragments.interfaces.PinFragmentCallback) variable);
        }
        // 5: data variable id
        else if (5 == variableId) {
            setData((io.calmetia.presenter.fragments.models.PinFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Here the callback bit 0x2 matters: mask 0x12 in executeBindings hands the new callback to
     * the keyboard on the next pass.
     */
    public void setCallback(@Nullable io.calmetia.presenter.fragments.interfaces.PinFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setData(@Nullable io.calmetia.presenter.fragments.models.PinFragmentViewModel Data) {
        // The model is registered as observed field 0 before it is stored, so its notifications
        // reach onFieldChange; bit 0x1 makes the next pass re-read its title, message and keyboard
        // color.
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
                return onChangeData((io.calmetia.presenter.fragments.models.PinFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only ids 0, 48 and 62 are mapped: the whole object sets 0x1, the title sets 0x4 and the
     * message sets 0x8. Any other property id returns false. As a result, the keyboard text color
     * is re-read only when bit 0x1 is set, either by setData or by a whole-object change.
     */
    private boolean onChangeData(io.calmetia.presenter.fragments.models.PinFragmentViewModel Data, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 48: title
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 62: message
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step, so changes arriving during the
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxData = 0;
        int dataKeyboardTextColor = 0;
        boolean dataTitleIsEmpty = false;
        boolean dataMessageIsEmpty = false;
        io.calmetia.presenter.fragments.interfaces.PinFragmentCallback callback = mCallback;
        int androidxDatabindingViewDataBindingSafeUnboxData1 = 0;
        io.calmetia.presenter.fragments.models.PinFragmentViewModel data = mData;
        java.lang.String dataMessage = null;
        java.lang.String dataTitle = null;

        // 0x1d covers the model bits 0x1, 0x4 and 0x8 and the full-refresh bit 0x10, but not the
        // callback's 0x2, so a callback change on its own reads nothing from the model.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The title is GONE when TextUtils.isEmpty reports it null or empty, and VISIBLE
            // otherwise. With no model the title is null, so it is hidden.
            if ((dirtyFlags & 0x15L) != 0) {



                    // read data.getTitle()
                    dataTitle = (data != null) ? data.getTitle() : null;


                    // read TextUtils.isEmpty(data.getTitle())
                    dataTitleIsEmpty = android.text.TextUtils.isEmpty(dataTitle);
                if ((dirtyFlags & 0x15L) != 0) {
                    if(dataTitleIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxData1 = dataTitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // The message follows the same rule as the title, under mask 0x19: model bit, message
            // bit or full refresh.
            if ((dirtyFlags & 0x19L) != 0) {


                    // read data.getMessage()
                    dataMessage = (data != null) ? data.getMessage() : null;


                    // read TextUtils.isEmpty(data.getMessage())
                    dataMessageIsEmpty = android.text.TextUtils.isEmpty(dataMessage);
                if ((dirtyFlags & 0x19L) != 0) {
                    if(dataMessageIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(data.getMessage()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxData = dataMessageIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // With no model the color falls back to 0, and that 0 is what setBRButtonTextColor
            // receives.
            if ((dirtyFlags & 0x11L) != 0) {


                    // read data.getKeyboardTextColor()
                    dataKeyboardTextColor = (data != null) ? data.getKeyboardTextColor() : 0;
            }
        }
        // Runs when the callback changed (0x2) or on a full refresh (0x10); the keyboard is given
        // whatever callback is current, including null.
        if ((dirtyFlags & 0x12L) != 0) {

            this.brkeyboard.addOnInsertListener(callback);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.brkeyboard.setBRButtonTextColor(dataKeyboardTextColor);
        }
        // One-time settings applied only on a full refresh; later model or callback changes do not
        // repeat them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.brkeyboard.setShowDot(false);
            this.mainLayout.setOnClickListener(mCallback53);
            io.calmetia.presenter.fragments.FragmentPin.setMovementMethod(this.message, true);
        }
        // Uses the text and visibility read under the same 0x19 mask above, so the view is never
        // set from values that were not read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, dataMessage);
            this.message.setVisibility(androidxDatabindingViewDataBindingSafeUnboxData);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            this.title.setVisibility(androidxDatabindingViewDataBindingSafeUnboxData1);
        }
    }
    /**
     * There is a single click source, the main layout, so sourceId is not checked. The callback is
     * read once into a local, and a tap with no callback set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        io.calmetia.presenter.fragments.interfaces.PinFragmentCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onCancelClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): data.title
        flag 3 (0x8L): data.message
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(data.message) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(data.message) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
