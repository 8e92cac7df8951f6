/*
 * Connects the paper-key proving layout's views to three bound variables: a text watcher for both
 * word fields, an editor-action listener for the second field, and a callback for the submit
 * button. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and applies only the blocks
 * whose bits are set. Click and editor-action events pass through generated listener objects that
 * call back into this class, which reads the current listener or callback at the moment of the
 * event.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

/**
 * The two Listener interfaces let the generated callback objects route events back here by source
 * id: 1 for the editor action and 2 for the click.
 */
public class ActivityPaperKeyProveBindingImpl extends ActivityPaperKeyProveBinding implements io.calmetia.generated.callback.OnEditorActionListener.Listener, io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are placed by id into array slots 4 to 7. Slots 0 to 3 hold
        // the root layout, the two word fields and the submit button, which the constructor casts
        // from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradient_layout, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.word_container_first, 6);
        sViewsWithIds.put(R.id.word_container_second, 7);
    }
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ActivityPaperKeyProveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed to mapBindings is the array size, one more than the highest slot 7, so
        // adding a slot means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPaperKeyProveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding registers; there are none, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (io.calmetia.presenter.customviews.BRLinearLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tags the layout used so mapBindings could find these views; the root instead
        // gets this binding as its tag.
        this.activityWriteDown.setTag(null);
        this.buttonSubmit.setTag(null);
        this.wordEdittextFirst.setTag(null);
        this.wordEdittextSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new io.calmetia.generated.callback.OnEditorActionListener(this, 1);
        mCallback35 = new io.calmetia.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8 before the first executeBindings, so that pass attaches the click and
        // editor-action listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so any pending setter bits are replaced; nothing
                // is lost because a 0x8 pass also runs the text-watcher block (mask 0x9).
                mDirtyFlags = 0x8L;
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
        // The ids are the binding's variable constants: 38 textWatcher, 13 editorActionListener,
        // 70 callback. A value of the wrong type throws ClassCastException. An unknown id returns
        // false, which tells the caller the variable does not belong to this layout.
        if (38 == variableId) { // textWatcher
            setTextWatcher((io.calmetia.presenter.activities.PaperKeyProveActivity.BRTextWatcher) variable);
        }
        else if (13 == variableId) { // editorActionListener
            setEditorActionListener((android.widget.TextView.OnEditorActionListener) variable);
        }
        else if (70 == variableId) { // callback
            setCallback((io.calmetia.presenter.activities.callbacks.ActivityPaperKeyProveCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextWatcher(@Nullable io.calmetia.presenter.activities.PaperKeyProveActivity.BRTextWatcher TextWatcher) {
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setEditorActionListener(@Nullable android.widget.TextView.OnEditorActionListener EditorActionListener) {
        this.mEditorActionListener = EditorActionListener;
        synchronized(this) {
            // No executeBindings block reads bits 0x2 or 0x4, so a new editor listener or callback
            // only changes what the forwarding methods read on the next event; no view is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.ActivityPaperKeyProveCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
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
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.calmetia.presenter.activities.PaperKeyProveActivity.BRTextWatcher textWatcher = mTextWatcher;
        android.widget.TextView.OnEditorActionListener editorActionListener = mEditorActionListener;
        io.calmetia.presenter.activities.callbacks.ActivityPaperKeyProveCallback callback = mCallback;

        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonSubmit.setOnClickListener(mCallback35);
            this.wordEdittextSecond.setOnEditorActionListener(mCallback34);
        }
        // Runs for setTextWatcher (0x1) or a full invalidation (0x8). addTextChangedListener adds
        // to each field's list of watchers rather than replacing it, so every run adds textWatcher
        // to both fields again.
        if ((dirtyFlags & 0x9L) != 0) {

            this.wordEdittextFirst.addTextChangedListener(textWatcher);
            this.wordEdittextSecond.addTextChangedListener(textWatcher);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // editorActionListener != null
        boolean editorActionListenerJavaLangObjectNull = false;
        boolean editorActionListenerCallbackOnEditorActionCallbackArg0CallbackArg1CallbackArg2 = false;
        // editorActionListener
        android.widget.TextView.OnEditorActionListener editorActionListener = mEditorActionListener;



        // With no listener set, the method returns false, which Android treats as the action not
        // being handled.
        editorActionListenerJavaLangObjectNull = (editorActionListener) != (null);
        if (editorActionListenerJavaLangObjectNull) {



            editorActionListenerCallbackOnEditorActionCallbackArg0CallbackArg1CallbackArg2 = editorActionListener.onEditorAction(callbackArg_0, callbackArg_1, callbackArg_2);
        }
        return editorActionListenerCallbackOnEditorActionCallbackArg0CallbackArg1CallbackArg2;
    }
    /**
     * sourceId is not consulted because the submit button is the only click source; a click while
     * callback is null does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        io.calmetia.presenter.activities.callbacks.ActivityPaperKeyProveCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onSubmitClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textWatcher
        flag 1 (0x2L): editorActionListener
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}
