/*
 * Binds a fingerprint dialog layout to a FingerprintFragmentViewModel and a
 * FingerprintFragmentCallback. It copies the model's title, message and two button labels into
 * text views, and hides the title and message views when their text is empty. Setters and property
 * notifications only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Clicks on the
 * background, cancel button and second button go through three OnClickListener objects that call
 * back into _internalCallbackOnClick with ids 1, 2 and 3, and the current callback is read at
 * click time.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;

public class FingerprintDialogContainerBindingImpl extends FingerprintDialogContainerBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no bound expression to their slots in the bindings array. Slots 0 to
     * 4 hold the bound views found by their layout tags, so these start at 5, and 10 as the
     * highest slot means the array needs 11 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fingerprint_layout, 5);
        sViewsWithIds.put(R.id.fingerprint_container, 6);
        sViewsWithIds.put(R.id.fingerprint_icon, 7);
        sViewsWithIds.put(R.id.fingerprint_status, 8);
        sViewsWithIds.put(R.id.buttonPanel, 9);
        sViewsWithIds.put(R.id.spacer, 10);
    }
    /**
     * Each listener is built once in the constructor and attached on the first full refresh. The
     * number it is built with is the sourceId that _internalCallbackOnClick switches on: 43 uses
     * 1, 44 uses 2 and 45 uses 3.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback45;
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;

    /**
     * Bit set of pending updates, as listed in the flag mapping at the end of the class. It starts
     * with every bit set, but the constructor's invalidateAll replaces that with 0x40 alone.
     */
    private long mDirtyFlags = -1L;

    public FingerprintDialogContainerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-slot array from the layout tags and
        // sViewsWithIds, and the private constructor then casts that array into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FingerprintDialogContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the view model, is ever
        // registered. Each cast must match both the view in that slot and the parameter order of
        // the superclass constructor, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (io.calmetia.presenter.customviews.BRRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Space) bindings[10]
            );
        // With the bindings array built, the tags that were used to find the bound views are
        // cleared from them.
        this.background.setTag(null);
        this.cancelButton.setTag(null);
        this.fingerprintDescription.setTag(null);
        this.fingerprintTitle.setTag(null);
        this.secondDialogButton.setTag(null);
        // Links the root view to this binding so that a later bind or lookup on that view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback45 = new io.calmetia.generated.callback.OnClickListener(this, 3);
        mCallback43 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        mCallback44 = new io.calmetia.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which sets every text and visibility and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * 0x40 is the full-refresh bit. It is part of every mask that executeBindings tests, so one
     * pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any update bit is still waiting for executeBindings to take it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id: 70 for the callback and 5 for the model. Any other id leaves
     * the binding unchanged and returns false, so the caller can tell the variable was not
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70: callback variable id
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.fragments.interfaces.FingerprintFragmentCallback) variable);
        }
        // 5: data variable id
        else if (5 == variableId) {
            setData((io.calmetia.presenter.fragments.models.FingerprintFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is set, but no mask in executeBindings includes it. Clicks read mCallback when they
     * happen, so a new callback needs no view update.
     */
    public void setCallback(@Nullable io.calmetia.presenter.fragments.interfaces.FingerprintFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setData(@Nullable io.calmetia.presenter.fragments.models.FingerprintFragmentViewModel Data) {
        // The model is registered as observed field 0 before it is stored, so its property changes
        // arrive in onFieldChange with localFieldId 0. Bit 0x1 then makes the next pass re-read
        // every property of the new model.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is observed; any other localFieldId reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((io.calmetia.presenter.fragments.models.FingerprintFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into one dirty bit and returns true to ask for a rebind: 0 (whole
     * object) sets 0x1, 48 sets 0x4, 62 sets 0x8, 11 sets 0x10 and 73 sets 0x20. Other ids return
     * false and leave the views alone. For example, a message change sets 0x8, which only the 0x49
     * mask matches, so only the description's text and visibility are rewritten.
     */
    private boolean onChangeData(io.calmetia.presenter.fragments.models.FingerprintFragmentViewModel Data, int fieldId) {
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
        // 11: cancelButtonLabel
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 73: secondaryButtonLabel
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step. A change that arrives while views
        // are being set adds fresh bits, and the next pass applies them instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass working on one callback and one model, even if a setter
        // runs meanwhile.
        io.calmetia.presenter.fragments.interfaces.FingerprintFragmentCallback callback = mCallback;
        io.calmetia.presenter.fragments.models.FingerprintFragmentViewModel data = mData;
        int androidxDatabindingViewDataBindingSafeUnboxData1 = 0;
        java.lang.String dataTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxData3 = 0;
        boolean dataTitleIsEmptyJavaLangStringDataTitle = false;
        boolean dataMessageIsEmptyJavaLangStringDataMessage = false;
        java.lang.String dataSecondaryButtonLabel = null;
        java.lang.String dataCancelButtonLabel = null;
        java.lang.String dataMessage = null;

        // 0x7d is every property bit plus 0x40, without the callback's 0x2. Each inner mask
        // combines the model bit 0x1, the full-refresh bit 0x40 and one property bit, so a change
        // to one property re-reads only that property.
        if ((dirtyFlags & 0x7dL) != 0) {
            // The flag computed below is true when the title has text, so a title such as "Scan"
            // gives View.VISIBLE. A null or empty title gives View.GONE, and with no model the
            // title is null and therefore hidden.
            if ((dirtyFlags & 0x45L) != 0) {



                    // read data.getTitle()
                    dataTitle = (data != null) ? data.getTitle() : null;


                    // read !TextUtils.isEmpty(data.getTitle())
                    dataTitleIsEmptyJavaLangStringDataTitle = !android.text.TextUtils.isEmpty(dataTitle);
                if ((dirtyFlags & 0x45L) != 0) {
                    if(dataTitleIsEmptyJavaLangStringDataTitle) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxData3 = dataTitleIsEmptyJavaLangStringDataTitle ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Read only when the model, its secondary label or a full refresh is pending; with no
            // model the label is null.
            if ((dirtyFlags & 0x61L) != 0) {



                    // read data.getSecondaryButtonLabel()
                    dataSecondaryButtonLabel = (data != null) ? data.getSecondaryButtonLabel() : null;
            }
            // Same rule as the title: the description is VISIBLE only when the message has text,
            // and GONE for a null or empty message.
            if ((dirtyFlags & 0x49L) != 0) {



                    // read data.getMessage()
                    dataMessage = (data != null) ? data.getMessage() : null;


                    // read !TextUtils.isEmpty(data.getMessage())
                    dataMessageIsEmptyJavaLangStringDataMessage = !android.text.TextUtils.isEmpty(dataMessage);
                if ((dirtyFlags & 0x49L) != 0) {
                    if(dataMessageIsEmptyJavaLangStringDataMessage) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read TextUtils.isEmpty(data.getMessage()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxData1 = dataMessageIsEmptyJavaLangStringDataMessage ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x51L) != 0) {



                    // read data.getCancelButtonLabel()
                    dataCancelButtonLabel = (data != null) ? data.getCancelButtonLabel() : null;
            }
        }
        // Listeners are attached only on a full refresh. They need no re-attaching when the
        // callback changes, because the callback is looked up at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.background.setOnClickListener(mCallback43);
            this.cancelButton.setOnClickListener(mCallback44);
            this.secondDialogButton.setOnClickListener(mCallback45);
        }
        // Each view is written only under the same mask that read its value above, so the values
        // used here are always freshly read. A view whose mask did not match keeps its current
        // text.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, dataCancelButtonLabel);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fingerprintDescription, dataMessage);
            this.fingerprintDescription.setVisibility(androidxDatabindingViewDataBindingSafeUnboxData1);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fingerprintTitle, dataTitle);
            this.fingerprintTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxData3);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDialogButton, dataSecondaryButtonLabel);
        }
    }
    /**
     * Dispatches a click by the number its listener was built with: 1 (background) and 2 (cancel
     * button) both call onCancelClick, and 3 (second button) calls onSecondButtonClick. The
     * callback is read once into a local, so the null check and the call use the same reference;
     * with no callback set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FingerprintFragmentCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback
                io.calmetia.presenter.fragments.interfaces.FingerprintFragmentCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onCancelClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                io.calmetia.presenter.fragments.interfaces.FingerprintFragmentCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onSecondButtonClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): data.title
        flag 3 (0x8L): data.message
        flag 4 (0x10L): data.cancelButtonLabel
        flag 5 (0x20L): data.secondaryButtonLabel
        flag 6 (0x40L): null
        flag 7 (0x80L): TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(data.message) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(data.message) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
