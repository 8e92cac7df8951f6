/*
 * Declares the binding type for the security center layout: a BRLinearLayout root, a ListView for
 * the menu, and a bindable SecurityCenterListAdapter variable. setAdapter is abstract and left to
 * a subclass, while getAdapter returns the stored field. All static inflate and bind overloads
 * lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_security_center layout. When no component is supplied, they fall back to
 * DataBindingUtil's default component.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.presenter.activities.settings.SecurityCenterActivity;
import io.calmetia.presenter.customviews.BRLinearLayout;

public abstract class ActivitySecurityCenterBinding extends ViewDataBinding {

    @NonNull
    public final BRLinearLayout layout;
    @NonNull
    public final ListView menuListview;
    @Bindable
    protected SecurityCenterActivity.SecurityCenterListAdapter mAdapter;

    /**
     * Stores the two views that the subclass has already looked up, and passes the local field
     * count on to ViewDataBinding.
     */
    protected ActivitySecurityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            BRLinearLayout layout, ListView menuListview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.menuListview = menuListview;
    }

    /**
     * An implementation has to set mAdapter for getAdapter to return the new adapter.
     */
    public abstract void setAdapter(@Nullable SecurityCenterActivity.SecurityCenterListAdapter Adapter);

    @Nullable
    public SecurityCenterActivity.SecurityCenterListAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_security_center, adding it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivitySecurityCenterBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_security_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller adds the view to a hierarchy itself.
        return ViewDataBinding.<ActivitySecurityCenterBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_security_center, null, false, component);
    }

    public static ActivitySecurityCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySecurityCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from activity_security_center.
        return (ActivitySecurityCenterBinding) bind(component, view, io.calmetia.R.layout.activity_security_center);
    }
}
