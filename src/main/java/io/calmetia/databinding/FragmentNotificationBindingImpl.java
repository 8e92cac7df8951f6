/*
 * Keeps the notification layout's title, description and Lottie icon in step with a
 * FragmentSignalViewModel. setData registers the model as observed slot 0 and sets bit 0x1. Later
 * property changes arrive in onFieldChange and onChangeData, which turn field ids into dirty bits.
 * executeBindings takes and clears those bits, reads only the model properties whose bits are set,
 * and writes text, visibility or animation to the matching views. Empty or null text hides its
 * TextView with View.GONE.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;
import io.calmetia.presenter.fragments.models.FragmentSignalViewModel;

/**
 * Observes one model slot, declared by the 1 passed to the super constructor. All pending work is
 * kept in mDirtyFlags.
 */
public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots are filled by id. The private constructor's casts expect signal_layout at 4
        // and the left and right graphics at 5 and 6.
        sViewsWithIds.put(R.id.signal_layout, 4);
        sViewsWithIds.put(R.id.left_graphic, 5);
        sViewsWithIds.put(R.id.right_graphic, 6);
    }

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one past the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 declares a single observable slot, the one that updateRegistration(0, ...) uses in
        // setData.
        super(bindingComponent, root, 1
            , (io.calmetia.presenter.customviews.BRRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset only on the views that are not looked up through sViewsWithIds.
        this.background.setTag(null);
        this.description.setTag(null);
        this.iconGraphic.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leads to a first full bind, because invalidateAll sets 0x10 and every mask
        // executeBindings tests includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, since 0x15, 0x19 and 0x13 all contain it. The next pass
                // rewrites title, description and icon.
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
        boolean variableSet = true;
        // Only variable id 5 is accepted. setData announces the same id through
        // notifyPropertyChanged.
        if (5 == variableId) {
            setData((FragmentSignalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FragmentSignalViewModel Data) {
        // Registers the model in slot 0 before storing it, so that its later property changes
        // reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in all three masks in executeBindings, so a new model refreshes title,
            // description and icon together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((FragmentSignalViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field ids it maps to a bit: 0 marks the whole model, and 43, 48 and 46
     * mark icon, title and description. For example, a title change (48) sets 0x4, so only the
     * title block runs on the next pass. Unknown ids return false and set nothing.
     */
    private boolean onChangeData(FragmentSignalViewModel Data, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // data.icon
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // data.title
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // data.description
        else if (fieldId == 46) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        boolean dataDescriptionIsEmpty = false;
        int iconGraphicAnimationDataIcon = 0;
        java.lang.String dataDescription = null;
        boolean dataTitleIsEmpty = false;
        int dataDescriptionVisibility = 0;
        int dataTitleVisibility = 0;
        io.calmetia.presenter.fragments.models.FragmentSignalViewModel data = mData;

        // 0x1f is the union of bits 0x1 through 0x10. If none is set, nothing is read from the
        // model and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x10 | 0x4 | 0x1, meaning a full invalidate, a title change or a new model. A
            // description-only change (0x8) skips this block.
            if ((dirtyFlags & 0x15L) != 0) {
                    // With a null model dataTitle stays null, TextUtils.isEmpty returns true, and
                    // the title becomes GONE.
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }


                    // read TextUtils.isEmpty(data.title)
                    dataTitleIsEmpty = android.text.TextUtils.isEmpty(dataTitle);
                // These extra bits go only into the local copy, because mDirtyFlags was already
                // cleared under the lock.
                if((dirtyFlags & 0x15L) != 0) {
                    if(dataTitleIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
                    dataTitleVisibility = ((dataTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x19 = 0x10 | 0x8 | 0x1, so only a description change, a new model or a full
            // invalidate reads the description again.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (data != null) {
                        // read data.description
                        dataDescription = data.getDescription();
                    }


                    // read TextUtils.isEmpty(data.description)
                    dataDescriptionIsEmpty = android.text.TextUtils.isEmpty(dataDescription);
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataDescriptionIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read TextUtils.isEmpty(data.description) ? View.GONE : View.VISIBLE
                    dataDescriptionVisibility = ((dataDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x13 = 0x10 | 0x2 | 0x1. With a null model the icon stays 0, and that 0 is still
            // passed to setAnimation below.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (data != null) {
                        // read data.icon
                        iconGraphicAnimationDataIcon = data.getIcon();
                    }
            }
        }
        // Each write mask matches its read mask, so a view is touched only when its value was just
        // computed. Otherwise the starting values null, 0 and false would overwrite it.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            this.title.setVisibility(dataTitleVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.iconGraphic.setAnimation(iconGraphicAnimationDataIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            this.description.setVisibility(dataDescriptionVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.icon
        flag 2 (0x4L): data.title
        flag 3 (0x8L): data.description
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(data.description) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(data.description) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
