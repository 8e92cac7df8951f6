/*
 * Connects the menu layout's views to a MenuDialogCallback. The constructor takes the root, close
 * button, signal layout and recycler view from the bindings array, creates two click listeners and
 * marks the binding dirty. executeBindings then attaches those listeners when the invalidate bit
 * is set. A tap on the background or the close button goes through _internalCallbackOnClick, which
 * reads the current callback at click time. mDirtyFlags is the state shared by the setters and
 * executeBindings, and it is only touched inside synchronized(this).
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

/**
 * Implements the Listener interface so that the two OnClickListener objects can call back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentMenuBindingImpl extends FragmentMenuBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: signal_layout goes to index 2 and
        // recycler_view to index 3, which matches the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signal_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the length of the array that mapBindings fills, so it must exceed the highest
        // slot used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.calmetia.presenter.customviews.BRRelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.background.setTag(null);
        this.closeButton.setTag(null);
        // Resets the tags of the views taken from the bindings array, then ties this binding to
        // the root view.
        setRootTag(root);
        // listeners
        mCallback32 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to the listener attached to background and id 2 to the one attached
        // to closeButton. _internalCallbackOnClick switches on these ids.
        mCallback33 = new io.calmetia.generated.callback.OnClickListener(this, 2);
        // Sets only the invalidate bit, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 is discarded, which is harmless because
                // executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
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
        // Only variable id 70 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.fragments.interfaces.MenuDialogCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable io.calmetia.presenter.fragments.interfaces.MenuDialogCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // executeBindings never tests bit 0x1. A new callback takes effect because click
            // handling reads mCallback directly, not because the listeners are reattached.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        io.calmetia.presenter.fragments.interfaces.MenuDialogCallback Callback = mCallback;
        // This bit is set only by construction or invalidateAll. A plain setCallback, which sets
        // 0x1, leaves the listeners as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.background.setOnClickListener(mCallback32);
            this.closeButton.setOnClickListener(mCallback33);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Callback != null
        boolean callbackNotNull = false;
        // Callback
        io.calmetia.presenter.fragments.interfaces.MenuDialogCallback Callback = mCallback;

        // Both source ids end in onCancelClick. A null callback makes the click do nothing instead
        // of throwing.
        switch(sourceId) {
            case 1: {
                // Callback != null
                callbackNotNull = (Callback != null);
                if (callbackNotNull) {
                    Callback.onCancelClick();
                }
                break;
            }
            case 2: {
                // Callback != null
                callbackNotNull = (Callback != null);
                if (callbackNotNull) {
                    Callback.onCancelClick();
                }
                break;
            }
        }
    }
        // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
        // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Callback
        flag 1 (0x2L): null
    flag mapping end*/
}
