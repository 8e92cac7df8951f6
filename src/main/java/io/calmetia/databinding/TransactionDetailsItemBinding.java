/*
 * Declares the binding for one transaction details page: sixteen views are public final fields,
 * and a callback and a details view model are bindable variables. Static inflate and bind methods
 * create or attach a binding for R.layout.transaction_details_item through ViewDataBinding. They
 * use the default binding component unless one is passed. The constructor only stores the views it
 * is handed; the abstract setters leave it to a concrete subclass to turn callback and data
 * changes into view updates.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRRelativeLayout;
import io.calmetia.presenter.fragments.interfaces.TransactionDetailsCallback;
import io.calmetia.presenter.fragments.models.TransactionDetailsViewModel;

public abstract class TransactionDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;
    /**
     * A ViewSwitcher shows one of its two children at a time.
     */
    @NonNull
    public final ViewSwitcher amountSwitcher;
    @NonNull
    public final BRRelativeLayout backgroundLayout;
    @NonNull
    public final TextView cryptoAmountText;
    @NonNull
    public final TextView currentFiatAmountText;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView dateValue;
    @NonNull
    public final TextView fee;
    /**
     * The memo is an EditText, so the user can edit it directly; the other text fields are plain
     * TextViews.
     */
    @NonNull
    public final EditText memo;
    @NonNull
    public final TextView originalFiatAmountText;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView statusValue;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeValue;
    @NonNull
    public final TextView toFrom;
    @NonNull
    public final TextView transactionId;
    /**
     * Protected so the subclass setters can store them; the getters return them exactly as stored.
     */
    @Bindable
    protected TransactionDetailsCallback mCallback;
    @Bindable
    protected TransactionDetailsViewModel mData;

    /**
     * The views arrive already located in the inflated layout, in the same order as the fields;
     * _localFieldCount goes straight to the base class.
     */
    protected TransactionDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address
        , ViewSwitcher amountSwitcher
        , BRRelativeLayout backgroundLayout
        , TextView cryptoAmountText
        , TextView currentFiatAmountText
        , TextView date
        , TextView dateValue
        , TextView fee
        , EditText memo
        , TextView originalFiatAmountText
        , TextView status
        , TextView statusValue
        , TextView time
        , TextView timeValue
        , TextView toFrom
        , TextView transactionId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.amountSwitcher = amountSwitcher;
        this.backgroundLayout = backgroundLayout;
        this.cryptoAmountText = cryptoAmountText;
        this.currentFiatAmountText = currentFiatAmountText;
        this.date = date;
        this.dateValue = dateValue;
        this.fee = fee;
        this.memo = memo;
        this.originalFiatAmountText = originalFiatAmountText;
        this.status = status;
        this.statusValue = statusValue;
        this.time = time;
        this.timeValue = timeValue;
        this.toFrom = toFrom;
        this.transactionId = transactionId;
    }

    /**
     * A subclass stores the callback and decides whether a new one triggers a rebind.
     */
    public abstract void setCallback(@Nullable TransactionDetailsCallback Callback);
    @Nullable
    public TransactionDetailsCallback getCallback() { return mCallback; }



    /**
     * A subclass stores the view model and decides how its values reach the views.
     */
    public abstract void setData(@Nullable TransactionDetailsViewModel Data);
    @Nullable
    public TransactionDetailsViewModel getData() { return mData; }



    /**
     * attachToRoot decides whether the inflated page is added to root or only takes its layout
     * parameters.
     */
    @NonNull
    public static TransactionDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TransactionDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransactionDetailsItemBinding>inflateInternal(inflater, R.layout.transaction_details_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the page is not attached anywhere.
     */
    @NonNull
    public static TransactionDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TransactionDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TransactionDetailsItemBinding>inflateInternal(inflater, R.layout.transaction_details_item, null, false, component);
    }
    /**
     * The view must come from transaction_details_item, since bind looks the binding up by that
     * layout id before the cast.
     */
    @NonNull
    public static TransactionDetailsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TransactionDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TransactionDetailsItemBinding)bind(component, view, R.layout.transaction_details_item);
    }
}
