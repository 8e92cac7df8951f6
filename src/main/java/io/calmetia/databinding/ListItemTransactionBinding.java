/*
 * Declares the binding for the transaction list row layout: the row's four views are public final
 * fields, and the click callback and row data are bindable variables. Static inflate and bind
 * methods create or attach a binding for the list_item_transaction layout through ViewDataBinding.
 * They use the default binding component unless one is passed. The setters are abstract, so a
 * concrete subclass decides how a new callback or data value reaches the views.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.activities.callbacks.TransactionClickCallback;
import io.calmetia.tools.list.items.ListItemTransactionData;

public abstract class ListItemTransactionBinding extends ViewDataBinding {

    @NonNull
    public final io.calmetia.presenter.customviews.BRText amount;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final io.calmetia.presenter.customviews.BRText timestamp;
    /**
     * Protected so the subclass setters can store them; the getters return them exactly as stored.
     */
    @Bindable
    protected TransactionClickCallback mCallback;
    @Bindable
    protected ListItemTransactionData mData;

    /**
     * The views arrive already located in the inflated layout; _localFieldCount tells the base
     * class how many observable slots the subclass will use.
     */
    protected ListItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.calmetia.presenter.customviews.BRText amount
        , ImageView arrowIcon
        , RelativeLayout mainLayout
        , io.calmetia.presenter.customviews.BRText timestamp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.arrowIcon = arrowIcon;
        this.mainLayout = mainLayout;
        this.timestamp = timestamp;
    }

    /**
     * A subclass stores the callback; this class only declares the setter and returns the stored
     * value.
     */
    public abstract void setCallback(@Nullable TransactionClickCallback Callback);
    @Nullable
    public TransactionClickCallback getCallback() { return mCallback; }



    public abstract void setData(@Nullable ListItemTransactionData Data);
    @Nullable
    public ListItemTransactionData getData() { return mData; }



    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemTransactionBinding>inflateInternal(inflater, R.layout.list_item_transaction, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the row is inflated unattached and gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemTransactionBinding>inflateInternal(inflater, R.layout.list_item_transaction, null, false, component);
    }
    /**
     * The view must come from list_item_transaction, since bind looks the binding up by that
     * layout id before the cast.
     */
    @NonNull
    public static ListItemTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemTransactionBinding)bind(component, view, R.layout.list_item_transaction);
    }
}
