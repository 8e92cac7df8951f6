/*
 * Declares the binding for the asset layout: it holds the nine views it exposes and two bindable
 * variables, a data model and a click callback. Subclasses supply the setters that store these
 * variables and schedule a rebind. The static inflate and bind methods build an instance from the
 * asset layout resource, either by inflating it or by attaching to a view that already exists.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.activities.callbacks.AssetClickCallback;
import io.calmetia.presenter.activities.models.AssetModel;
import io.calmetia.presenter.customviews.ExpandableTextView;

public abstract class AssetBinding extends ViewDataBinding {

    @NonNull
    public final TextView assetAddress;
    @NonNull
    public final TextView assetAmount;
    @NonNull
    public final LinearLayout assetContainer;
    @NonNull
    public final ExpandableTextView assetDescription;
    @NonNull
    public final ImageView assetDrawable;
    @NonNull
    public final TextView assetId;
    @NonNull
    public final TextView assetInfo;
    @NonNull
    public final ImageView assetMenu;
    @NonNull
    public final TextView assetName;
    /**
     * Written by the subclass's setData and returned unchanged by getData.
     */
    @Bindable
    protected AssetModel mData;
    @Bindable
    protected AssetClickCallback mCallback;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; it sets how many observable fields
     * the subclass can register.
     */
    protected AssetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView assetAddress
        , TextView assetAmount
        , LinearLayout assetContainer
        , ExpandableTextView assetDescription
        , ImageView assetDrawable
        , TextView assetId
        , TextView assetInfo
        , ImageView assetMenu
        , TextView assetName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assetAddress = assetAddress;
        this.assetAmount = assetAmount;
        this.assetContainer = assetContainer;
        this.assetDescription = assetDescription;
        this.assetDrawable = assetDrawable;
        this.assetId = assetId;
        this.assetInfo = assetInfo;
        this.assetMenu = assetMenu;
        this.assetName = assetName;
    }
    /**
     * Implemented by AssetBindingImpl, which stores the model, registers it for change events and
     * schedules a rebind.
     */
    public abstract void setData(@Nullable AssetModel data);
    @Nullable
    public AssetModel getData() {
        return mData;
    }

    public abstract void setCallback(@Nullable AssetClickCallback Callback);
    @Nullable
    public AssetClickCallback getCallback() {
        return mCallback;
    }
    @NonNull
    public static AssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.asset under root; with attachToRoot false, the root only supplies
        // layout parameters.
        return ViewDataBinding.<AssetBinding>inflateInternal(inflater, R.layout.asset, root, attachToRoot, component);
    }
    @NonNull
    public static AssetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<AssetBinding>inflateInternal(inflater, R.layout.asset, null, false, component);
    }

    public static AssetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AssetBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an asset view that is already inflated; the cast assumes the view came from
        // R.layout.asset.
        return (AssetBinding)bind(component, view, R.layout.asset);
    }
}
