/*
 * Binds a view pager in the transaction details layout to an adapter and a selected page number.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object lock and updates only what those bits cover. Bit 0x4
 * marks a full pass, which the constructor starts through invalidateAll, so the fixed pager
 * settings are applied then and again only after another invalidateAll.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTransactionDetailsBindingImpl extends FragmentTransactionDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentTransactionDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views into a two-slot array; no included layouts and
        // no extra id views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: neither variable is registered for change events, so changes inside
        // the adapter or number object are not tracked here.
        super(bindingComponent, root, 0
            , (io.calmetia.presenter.customviews.BRLinearLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // The views were found through their binding tags; clearing the tags frees the tag slot
        // once the lookup is done.
        this.backgroundLayout.setTag(null);
        this.txListPager.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to the initial-binding bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit is set, but the masks 0x5 and 0x6 in
                // executeBindings both contain it, so a full pass still sets adapter and page.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two listed returns false, telling the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 15: adapter
        if (15 == variableId) {
            setAdapter((androidx.fragment.app.FragmentStatePagerAdapter) variable);
        }
        // 59: transactionNumber
        else if (59 == variableId) {
            setTransactionNumber((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable androidx.fragment.app.FragmentStatePagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // The pager is not touched here; the new adapter reaches it on the next binding pass.
        super.requestRebind();
    }
    public void setTransactionNumber(@Nullable java.lang.Integer TransactionNumber) {
        this.mTransactionNumber = TransactionNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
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
            // Copying and resetting in one synchronized block means a setter running during the
            // pass leaves its bit for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.FragmentStatePagerAdapter adapter = mAdapter;
        java.lang.Integer transactionNumber = mTransactionNumber;

        // 0x5 is adapter (0x1) or initial (0x4). Example: after setTransactionNumber alone the
        // flags are 0x2, 0x2 & 0x5 = 0, so the adapter is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.txListPager.setAdapter(adapter);
        }
        // 0x6 is transactionNumber (0x2) or initial (0x4); safeUnbox turns a null number into 0,
        // selecting the first page.
        if ((dirtyFlags & 0x6L) != 0) {
            this.txListPager.setCurrentItem(androidx.databinding.ViewDataBinding.safeUnbox(transactionNumber));
        }
        // Only on a full pass: the pager keeps five pages alive on each side of the current one,
        // and the negative 42-pixel margin makes neighbouring pages overlap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.txListPager.setOffscreenPageLimit(5);
            this.txListPager.setPageMargin(-42);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x4 before any binding
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): transactionNumber
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
