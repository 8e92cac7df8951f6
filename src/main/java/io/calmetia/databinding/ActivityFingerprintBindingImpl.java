/*
 * Builds an ActivityFingerprintBinding from an inflated root by looking up seven child views
 * through a static id-to-slot table, with the root in slot 0, then casting each slot to its field
 * type. A single dirty-flag word, read and written under the instance lock, records whether a
 * rebind is pending. No variables or observable fields are handled, so executeBindings only clears
 * it.
 */
package io.calmetia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRLinearLayout;

public class ActivityFingerprintBindingImpl extends ActivityFingerprintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array. For example, toggleButton is put at 4,
        // so bindings[4] becomes the SwitchCompat passed as toggleButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.textView10, 2);
        sViewsWithIds.put(R.id.enable_label, 3);
        sViewsWithIds.put(R.id.toggleButton, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.limit_exchange, 6);
        sViewsWithIds.put(R.id.limit_info, 7);
    }

    public ActivityFingerprintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFingerprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (LinearLayout) bindings[3]
            , (BRLinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (SwitchCompat) bindings[4]
            );
        // Removes the lookup tag from the root layout before setRootTag links this binding to the
        // root view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The flags are copied and reset together under the lock, so a concurrent invalidateAll is
        // not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
