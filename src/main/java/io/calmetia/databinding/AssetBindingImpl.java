/*
 * Fills the asset row from an observable asset model and sends taps on its image to a click
 * callback. setData registers the model in observable slot 0 and raises a dirty bit. onChangeData
 * turns each property change into one bit per property, and executeBindings calls only the getters
 * and updates only the views whose bit masks match. Each view mask combines its property bit with
 * the whole-model bit 0x1 and the full-refresh bit 0x200. The callback is read when a click
 * happens, so changing it never triggers view updates.
 */
package io.calmetia.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

public class AssetBindingImpl extends AssetBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // asset_menu is the only view located by id, at slot 8; slots 0 to 7 come from binding
        // tags, which is why the constructor clears the tags on every view except assetMenu.
        sViewsWithIds.put(R.id.asset_menu, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public AssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, which setData uses for the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (io.calmetia.presenter.customviews.ExpandableTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.assetAddress.setTag(null);
        this.assetAmount.setTag(null);
        this.assetContainer.setTag(null);
        this.assetDescription.setTag(null);
        this.assetDrawable.setTag(null);
        this.assetId.setTag(null);
        this.assetInfo.setTag(null);
        this.assetName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new io.calmetia.generated.callback.OnClickListener(this, 1);
        // Sets 0x200 so that the first pass writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask that executeBindings tests, so this one bit forces
                // all views to refresh.
                mDirtyFlags = 0x200L;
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
        // Only ids 70 and 5 are accepted; any other id returns false and leaves both fields
        // unchanged.
        boolean variableSet = true;
        // variable ids: 70 is "callback", 5 is "data"
        if (70 == variableId) {
            setCallback((io.calmetia.presenter.activities.callbacks.AssetClickCallback) variable);
        }
        else if (5 == variableId) {
            setData((io.calmetia.presenter.activities.models.AssetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.AssetClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x3fd mask and outside every view mask, so a change of
            // callback alone rewrites no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable io.calmetia.presenter.activities.models.AssetModel Data) {
        // Switches change tracking in slot 0 to the new model before storing it; later property
        // changes on that model arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is part of every data mask, so a new model refreshes all seven data-driven
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the model registered by setData, and it is the only slot.
                return onChangeData((io.calmetia.presenter.activities.models.AssetModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(io.calmetia.presenter.activities.models.AssetModel Data, int fieldId) {
        // fieldId 0 sets the same bit as setData and so refreshes every data view; each other
        // known id sets the single bit of one property, and an unknown id returns false, so no
        // rebind is queued.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // For example, fieldId 71 sets 0x8, which only the 0x209 mask contains, so the next
            // pass calls getAssetName and sets assetName alone.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so flags raised during this pass
            // stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAssetId = null;
        boolean isEmptyDataAssetDescriptionJavaLangObjectNull = false;
        java.lang.String dataAssetAddress = null;
        java.lang.String dataAssetQuantity = null;
        io.calmetia.presenter.activities.callbacks.AssetClickCallback callback = mCallback;
        // Local copies keep the whole pass on one model and one callback even if a setter runs
        // meanwhile.
        io.calmetia.presenter.activities.models.AssetModel data = mData;
        java.lang.String dataAssetInfo = null;
        java.lang.String dataAssetName = null;
        java.lang.String dataAssetDescription = null;
        io.calmetia.presenter.activities.models.MetaModel.Urls dataAssetImage = null;
        int dataAssetDescriptionIsEmptyViewGONEViewVISIBLE = 0;

        // 0x3fd is every bit except the callback bit 0x2, so the getters run only when some
        // model-driven bit is set.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x241L) != 0) {
                    // With no model the string stays null, and the matching view below is set with
                    // null.
                    if (data != null) {
                        // read data.assetId
                        dataAssetId = data.getAssetId();
                    }
            }
            // The description and its visibility share mask 0x221; TextUtils.isEmpty treats null
            // and "" alike, so a missing model or empty text hides the description with GONE, and
            // any other text shows it.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (data != null) {
                        // read data.assetDescription
                        dataAssetDescription = data.getAssetDescription();
                    }


                    // read TextUtils.isEmpty(data.assetDescription)
                    isEmptyDataAssetDescriptionJavaLangObjectNull = TextUtils.isEmpty(dataAssetDescription);
                if((dirtyFlags & 0x221L) != 0) {
                    if(isEmptyDataAssetDescriptionJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read TextUtils.isEmpty(data.assetDescription) ? View.GONE : View.VISIBLE
                    dataAssetDescriptionIsEmptyViewGONEViewVISIBLE = ((isEmptyDataAssetDescriptionJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x281L) != 0) {
                    if (data != null) {
                        // read data.assetAddress
                        dataAssetAddress = data.getAssetAddress();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (data != null) {
                        // read data.assetQuantity
                        dataAssetQuantity = data.getAssetQuantity();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (data != null) {
                        // read data.assetInfo
                        dataAssetInfo = data.getAssetInfo();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                    if (data != null) {
                        // read data.assetName
                        dataAssetName = data.getAssetName();
                    }
            }
            // Mask 0x205 joins the image bit 0x4 with 0x1 and 0x200; the Urls value is null when
            // there is no model.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (data != null) {
                        // read data.assetImage
                        dataAssetImage = data.getAssetImage();
                    }
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetAddress, dataAssetAddress);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetAmount, dataAssetQuantity);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetDescription, dataAssetDescription);
            this.assetDescription.setVisibility(dataAssetDescriptionIsEmptyViewGONEViewVISIBLE);
        }
        // The listener is attached only on a full invalidation; mCallback42 is fixed, so attaching
        // it once after construction is enough.
        if ((dirtyFlags & 0x200L) != 0) {

            this.assetDrawable.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The image is handled by AssetModel.remoteImage, which receives the image view and
            // the Urls value, which may be null.
            io.calmetia.presenter.activities.models.AssetModel.remoteImage(this.assetDrawable, dataAssetImage);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetId, dataAssetId);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetInfo, dataAssetInfo);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assetName, dataAssetName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        io.calmetia.presenter.activities.models.AssetModel data = mData;
        // callback
        io.calmetia.presenter.activities.callbacks.AssetClickCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // The model and the callback are read at click time; the callback gets the clicked view
        // and the model, which may be null, and a null callback drops the click.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onAssetClick(callbackArg_0, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): data.assetImage
        flag 3 (0x8L): data.assetName
        flag 4 (0x10L): data.assetQuantity
        flag 5 (0x20L): data.assetDescription
        flag 6 (0x40L): data.assetId
        flag 7 (0x80L): data.assetAddress
        flag 8 (0x100L): data.assetInfo
        flag 9 (0x200L): null
        flag 10 (0x400L): TextUtils.isEmpty(data.assetDescription) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(data.assetDescription) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
