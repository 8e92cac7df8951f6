/*
 * Fills the ActivityDisplayCurrencyBinding fields by resolving views through a static id-to-slot
 * table. It then tracks whether a rebind is pending with a single dirty-flag word guarded by the
 * instance lock. No variables or observable fields are handled here, so setVariable, onFieldChange
 * and executeBindings carry no view updates, and executeBindings only clears the flags.
 */
package io.calmetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRLinearLayout;

public class ActivityDisplayCurrencyBindingImpl extends ActivityDisplayCurrencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is left for the root view,
        // so mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.exchange_text, 2);
        sViewsWithIds.put(R.id.currency_list_view, 3);
    }

    public ActivityDisplayCurrencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayCurrencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BRLinearLayout) bindings[0]
            , (ListView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag the library used to find the root view, before setRootTag attaches this
        // binding to root.
        this.activityIntroSetPit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 so that hasPendingBindings reports true until the next executeBindings
                // call resets it to 0.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
