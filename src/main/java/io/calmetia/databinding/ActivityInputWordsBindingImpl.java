/*
 * Connects a screen of twelve word fields, a description text, a send button and a root layout to
 * a view model and to listeners supplied from outside. Each setter and each view-model property
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock and pushes into the views only the values whose bits are set. Binding
 * is two-way: text watchers attached on the first full pass copy typed text back into the view
 * model. The Enter action on the last field and clicks on the button go through generated listener
 * objects to the two _internalCallback methods, which forward to whatever editor-action listener
 * or callback is set at that moment.
 */
package io.calmetia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the two generated Listener interfaces so that mCallback40 and mCallback41, built with
 * this as their target, call back into _internalCallbackOnEditorAction and
 * _internalCallbackOnClick.
 */
public class ActivityInputWordsBindingImpl extends ActivityInputWordsBinding implements io.calmetia.generated.callback.OnEditorActionListener.Listener, io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included layouts and no extra id map to
        // resolve, and every view it returns comes from the layout's own binding markers.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1 and attached to word12 on the first full
     * binding pass.
     */
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback40;
    /**
     * Created once with source id 2 and attached to sendButton on the first full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * 15 is the size of the bindings array that mapBindings fills. The private constructor reads
     * slots 0 through 14 out of it.
     */
    public ActivityInputWordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and passes it to the base constructor, so the
     * argument order must match that constructor's parameters. For example, slot 14 goes in as the
     * Button and slot 2 as the first EditText.
     */
    private ActivityInputWordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields. Only the view model is observed, under local
        // field id 0 (see setData).
        super(bindingComponent, root, 1
            , (io.calmetia.presenter.customviews.BRLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            );
        // Clearing the tags frees each view's tag once mapBindings has located the views.
        this.activityIntroSetPit.setTag(null);
        this.description.setTag(null);
        this.sendButton.setTag(null);
        this.word1.setTag(null);
        this.word10.setTag(null);
        this.word11.setTag(null);
        this.word12.setTag(null);
        this.word2.setTag(null);
        this.word3.setTag(null);
        this.word4.setTag(null);
        this.word5.setTag(null);
        this.word6.setTag(null);
        this.word7.setTag(null);
        this.word8.setTag(null);
        this.word9.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback40 = new io.calmetia.generated.callback.OnEditorActionListener(this, 1);
        mCallback41 = new io.calmetia.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass. The bit it sets selects every block in executeBindings, so all
        // text, listeners and watchers get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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
        boolean variableSet = true;
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.activities.callbacks.ActivityInputWordsCallback) variable);
        }
        else if (5 == variableId) {
            setData((io.calmetia.presenter.activities.models.InputWordsViewModel) variable);
        }
        else if (37 == variableId) {
            setFocusListener((io.calmetia.presenter.activities.InputWordsActivity.FocusListener) variable);
        }
        else if (44 == variableId) {
            setEditorAction((android.widget.TextView.OnEditorActionListener) variable);
        }
        else if (46 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings tests. The click handler reads mCallback when
     * the click happens, so a new callback takes effect without a rebind.
     */
    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.ActivityInputWordsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the property-change observer from the old view model to the new one
     * under local field id 0, which is how later property changes reach onFieldChange. Bit 0x1 is
     * part of every word mask, so a new view model, or null, causes all twelve fields to be
     * re-read and rewritten.
     */
    public void setData(@Nullable io.calmetia.presenter.activities.models.InputWordsViewModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 selects the block that sets this listener on all twelve fields. Passing null
     * therefore removes the focus listener from every field.
     */
    public void setFocusListener(@Nullable io.calmetia.presenter.activities.InputWordsActivity.FocusListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which no mask tests. The listener is read when the action happens, in
     * _internalCallbackOnEditorAction.
     */
    public void setEditorAction(@Nullable android.widget.TextView.OnEditorActionListener EditorAction) {
        this.mEditorAction = EditorAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x10 selects the description setText in the next pass.
     */
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((io.calmetia.presenter.activities.models.InputWordsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1, which re-reads every word. Each other
     * recognised id sets a single word's bit, for example 17 sets 0x20, which the flag mapping
     * lists as data.word1, so only word1 is re-read and rewritten. An unrecognised id returns
     * false and marks nothing.
     */
    private boolean onChangeData(io.calmetia.presenter.activities.models.InputWordsViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass works from a copy of the flags that is zeroed under the lock. A change that
        // arrives while the pass runs sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works on one consistent set of
        // values even if a setter runs meanwhile.
        io.calmetia.presenter.activities.callbacks.ActivityInputWordsCallback callback = mCallback;
        io.calmetia.presenter.activities.models.InputWordsViewModel data = mData;
        io.calmetia.presenter.activities.InputWordsActivity.FocusListener focusListener = mFocusListener;
        android.widget.TextView.OnEditorActionListener editorAction = mEditorAction;
        java.lang.String description = mDescription;
        // Each word stays null unless its block reads it. Reading and writing use the same mask,
        // so a word that is not read is also never written.
        java.lang.String dataWord12 = null;
        java.lang.String dataWord4 = null;
        java.lang.String dataWord2 = null;
        java.lang.String dataWord8 = null;
        java.lang.String dataWord6 = null;
        java.lang.String dataWord11 = null;
        java.lang.String dataWord3 = null;
        java.lang.String dataWord1 = null;
        java.lang.String dataWord9 = null;
        java.lang.String dataWord7 = null;
        java.lang.String dataWord5 = null;
        java.lang.String dataWord10 = null;

        // 0x3ffe1 is the union of all twelve word masks: bit 0x1, bits 0x20 through 0x10000, and
        // 0x20000. Passes caused only by the callback, focus listener, editor action or
        // description skip every view-model read.
        if ((dirtyFlags & 0x3ffe1L) != 0) {


            // Each word mask is its own bit plus 0x1 (new view model) plus 0x20000 (full pass).
            // For example, 0x20101 is 0x20000 + 0x100 + 0x1 for word4. With data null the word
            // stays null, and the later setText writes null to the field.
            if ((dirtyFlags & 0x20101L) != 0) {
                    if (data != null) {
                        // read data.word4
                        dataWord4 = data.getWord4();
                    }
            }
            if ((dirtyFlags & 0x20041L) != 0) {
                    if (data != null) {
                        // read data.word2
                        dataWord2 = data.getWord2();
                    }
            }
            if ((dirtyFlags & 0x21001L) != 0) {
                    if (data != null) {
                        // read data.word8
                        dataWord8 = data.getWord8();
                    }
            }
            if ((dirtyFlags & 0x20401L) != 0) {
                    if (data != null) {
                        // read data.word6
                        dataWord6 = data.getWord6();
                    }
            }
            if ((dirtyFlags & 0x28001L) != 0) {
                    if (data != null) {
                        // read data.word11
                        dataWord11 = data.getWord11();
                    }
            }
            if ((dirtyFlags & 0x20081L) != 0) {
                    if (data != null) {
                        // read data.word3
                        dataWord3 = data.getWord3();
                    }
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                    if (data != null) {
                        // read data.word1
                        dataWord1 = data.getWord1();
                    }
            }
            if ((dirtyFlags & 0x22001L) != 0) {
                    if (data != null) {
                        // read data.word9
                        dataWord9 = data.getWord9();
                    }
            }
            if ((dirtyFlags & 0x20801L) != 0) {
                    if (data != null) {
                        // read data.word7
                        dataWord7 = data.getWord7();
                    }
            }
            if ((dirtyFlags & 0x20201L) != 0) {
                    if (data != null) {
                        // read data.word5
                        dataWord5 = data.getWord5();
                    }
            }
            if ((dirtyFlags & 0x24001L) != 0) {
                    if (data != null) {
                        // read data.word10
                        dataWord10 = data.getWord10();
                    }
            }
            if ((dirtyFlags & 0x30001L) != 0) {
                    if (data != null) {
                        // read data.word12
                        dataWord12 = data.getWord12();
                    }
            }
        }
        // 0x20010 is the description bit plus the full-pass bit.
        if ((dirtyFlags & 0x20010L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the view already shows the same
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, description);
        }
        // Runs only on a full pass, because the listeners here are fixed objects that never need
        // replacing. The text watchers hook each field to its inverse listener, so typing writes
        // back into the view model.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.sendButton.setOnClickListener(mCallback41);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word11androidTextAttrChanged);
            // Only word12 gets the editor-action forwarder, so the keyboard action is handled only
            // on the last field.
            this.word12.setOnEditorActionListener(mCallback40);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.word9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, word9androidTextAttrChanged);
        }
        // The watchers were attached earlier in this same pass. When this setText changes word1's
        // text, it also fires word1's inverse listener, which writes that text back to data.
        if ((dirtyFlags & 0x20021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word1, dataWord1);
        }
        // 0x20004 is the focus-listener bit plus the full-pass bit. One listener object is shared
        // by all twelve fields.
        if ((dirtyFlags & 0x20004L) != 0) {

            this.word1.setOnFocusChangeListener(focusListener);
            this.word10.setOnFocusChangeListener(focusListener);
            this.word11.setOnFocusChangeListener(focusListener);
            this.word12.setOnFocusChangeListener(focusListener);
            this.word2.setOnFocusChangeListener(focusListener);
            this.word3.setOnFocusChangeListener(focusListener);
            this.word4.setOnFocusChangeListener(focusListener);
            this.word5.setOnFocusChangeListener(focusListener);
            this.word6.setOnFocusChangeListener(focusListener);
            this.word7.setOnFocusChangeListener(focusListener);
            this.word8.setOnFocusChangeListener(focusListener);
            this.word9.setOnFocusChangeListener(focusListener);
        }
        // The remaining fields follow the word1 pattern, each gated by the same mask that read its
        // value above.
        if ((dirtyFlags & 0x24001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word10, dataWord10);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word11, dataWord11);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word12, dataWord12);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word2, dataWord2);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word3, dataWord3);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word4, dataWord4);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word5, dataWord5);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word6, dataWord6);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word7, dataWord7);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word8, dataWord8);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word9, dataWord9);
        }
    }
    /**
     * Reads mEditorAction when the event fires and returns that listener's result. With no
     * listener set it returns false, which does not consume the action, so the platform's default
     * handling applies.
     */
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // editorAction
        android.widget.TextView.OnEditorActionListener editorAction = mEditorAction;
        // editorAction != null
        boolean editorActionJavaLangObjectNull = false;



        // The local copy ensures the null check and the call act on the same listener.
        editorActionJavaLangObjectNull = (editorAction) != (null);
        if (editorActionJavaLangObjectNull) {



            return editorAction.onEditorAction(callbackArg_0, callbackArg_1, callbackArg_2);
        }
        return false;
    }
    /**
     * Calls onNextButtonClick on the callback current at click time. With no callback set, the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        io.calmetia.presenter.activities.callbacks.ActivityInputWordsCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onNextButtonClick();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener word1androidTextAttrChanged = new InverseBindingListener() {
        // Reads word1's current text as a String and stores it with setWord1. Both flags reduce to
        // data != null, so text typed while no view model is set is dropped.
        @Override
        public void onChange() {
            // Inverse of data.word1
            String dataWord1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word1);
            // data.word1 = dataWord1
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord1JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord1JavaLangObjectNull = true;
            }
            if (dataWord1JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord1(((java.lang.String) dataWord1));
            }
        }
    };
    /**
     * Same write-back as word1, for word10 and setWord10. It is skipped when mData is null.
     */
    private InverseBindingListener word10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word10
            String dataWord10 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word10);
            // data.word10 = dataWord10
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord10JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord10JavaLangObjectNull = true;
            }
            if (dataWord10JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord10(((java.lang.String) dataWord10));
            }
        }
    };
    /**
     * Same write-back for word11 through setWord11, using the mData current at the time the text
     * changes.
     */
    private InverseBindingListener word11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word11
            String dataWord11 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word11);
            // data.word11 = dataWord11
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord11JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord11JavaLangObjectNull = true;
            }
            if (dataWord11JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord11(((java.lang.String) dataWord11));
            }
        }
    };
    /**
     * Same write-back for word12 through setWord12. word12 is also the field that carries the
     * editor-action forwarder.
     */
    private InverseBindingListener word12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word12
            String dataWord12 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word12);
            // data.word12 = dataWord12
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord12JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord12JavaLangObjectNull = true;
            }
            if (dataWord12JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord12(((java.lang.String) dataWord12));
            }
        }
    };
    /**
     * Same write-back for word2 through setWord2. It is skipped when mData is null.
     */
    private InverseBindingListener word2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word2
            String dataWord2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word2);
            // data.word2 = dataWord2
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord2JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord2JavaLangObjectNull = true;
            }
            if (dataWord2JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord2(((java.lang.String) dataWord2));
            }
        }
    };
    /**
     * Same write-back for word3 through setWord3. It is skipped when mData is null.
     */
    private InverseBindingListener word3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word3
            String dataWord3 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word3);
            // data.word3 = dataWord3
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord3JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord3JavaLangObjectNull = true;
            }
            if (dataWord3JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord3(((java.lang.String) dataWord3));
            }
        }
    };
    /**
     * Same write-back for word4 through setWord4. It is skipped when mData is null.
     */
    private InverseBindingListener word4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word4
            String dataWord4 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word4);
            // data.word4 = dataWord4
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord4JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord4JavaLangObjectNull = true;
            }
            if (dataWord4JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord4(((java.lang.String) dataWord4));
            }
        }
    };
    /**
     * Same write-back for word5 through setWord5. It is skipped when mData is null.
     */
    private InverseBindingListener word5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word5
            String dataWord5 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word5);
            // data.word5 = dataWord5
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord5JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord5JavaLangObjectNull = true;
            }
            if (dataWord5JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord5(((java.lang.String) dataWord5));
            }
        }
    };
    /**
     * Same write-back for word6 through setWord6. It is skipped when mData is null.
     */
    private InverseBindingListener word6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word6
            String dataWord6 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word6);
            // data.word6 = dataWord6
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord6JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord6JavaLangObjectNull = true;
            }
            if (dataWord6JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord6(((java.lang.String) dataWord6));
            }
        }
    };
    /**
     * Same write-back for word7 through setWord7. It is skipped when mData is null.
     */
    private InverseBindingListener word7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word7
            String dataWord7 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word7);
            // data.word7 = dataWord7
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord7JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord7JavaLangObjectNull = true;
            }
            if (dataWord7JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord7(((java.lang.String) dataWord7));
            }
        }
    };
    /**
     * Same write-back for word8 through setWord8. It is skipped when mData is null.
     */
    private InverseBindingListener word8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word8
            String dataWord8 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word8);
            // data.word8 = dataWord8
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord8JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord8JavaLangObjectNull = true;
            }
            if (dataWord8JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord8(((java.lang.String) dataWord8));
            }
        }
    };
    /**
     * Same write-back for word9 through setWord9. It is skipped when mData is null.
     */
    private InverseBindingListener word9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.word9
            String dataWord9 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(word9);
            // data.word9 = dataWord9
            io.calmetia.presenter.activities.models.InputWordsViewModel dataObj = mData;
            boolean dataWord9JavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (dataObj) != (null);
            if (dataJavaLangObjectNull) {
                dataWord9JavaLangObjectNull = true;
            }
            if (dataWord9JavaLangObjectNull) {
                ((io.calmetia.presenter.activities.models.InputWordsViewModel) dataObj).setWord9(((java.lang.String) dataWord9));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): focusListener
        flag 3 (0x8L): editorAction
        flag 4 (0x10L): description
        flag 5 (0x20L): data.word1
        flag 6 (0x40L): data.word2
        flag 7 (0x80L): data.word3
        flag 8 (0x100L): data.word4
        flag 9 (0x200L): data.word5
        flag 10 (0x400L): data.word6
        flag 11 (0x800L): data.word7
        flag 12 (0x1000L): data.word8
        flag 13 (0x2000L): data.word9
        flag 14 (0x4000L): data.word10
        flag 15 (0x8000L): data.word11
        flag 16 (0x10000L): data.word12
        flag 17 (0x20000L): null
    flag mapping end*/
}
