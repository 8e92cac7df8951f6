/*
 * Declares the binding for the recurring payment layout, with a callback and a payment model as
 * bindable variables and no view fields exposed. Static inflate and bind methods create or attach
 * a binding for R.layout.recurring_payment through ViewDataBinding. They fall back to the default
 * binding component when none is passed. The setters are abstract and left to a concrete subclass.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback;
import io.calmetia.presenter.activities.models.RecurringPayment;

public abstract class RecurringPaymentBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setters can store them; the getters return them exactly as stored.
     */
    @Bindable
    protected ActivityRecurringPaymentCallback mCallback;
    @Bindable
    protected RecurringPayment mData;

    /**
     * No views are passed up because this binding exposes none as fields.
     */
    protected RecurringPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCallback(@Nullable ActivityRecurringPaymentCallback Callback);
    @Nullable
    public ActivityRecurringPaymentCallback getCallback() { return mCallback; }



    public abstract void setData(@Nullable RecurringPayment Data);
    @Nullable
    public RecurringPayment getData() { return mData; }



    /**
     * attachToRoot decides whether the inflated layout is added to root or only takes its layout
     * parameters.
     */
    @NonNull
    public static RecurringPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecurringPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecurringPaymentBinding>inflateInternal(inflater, R.layout.recurring_payment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout is not attached anywhere.
     */
    @NonNull
    public static RecurringPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecurringPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecurringPaymentBinding>inflateInternal(inflater, R.layout.recurring_payment, null, false, component);
    }
    /**
     * The view must come from the recurring_payment layout, since bind looks the binding up by
     * that layout id before the cast.
     */
    @NonNull
    public static RecurringPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecurringPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecurringPaymentBinding)bind(component, view, R.layout.recurring_payment);
    }
}
