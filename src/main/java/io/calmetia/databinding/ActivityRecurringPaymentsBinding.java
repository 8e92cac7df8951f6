/*
 * Declares the binding type for the recurring payments layout. It exposes public final fields for
 * the three EditTexts, the date-set frame and its completion image, the RecyclerView, the toolbar
 * and its title, plus bindable callback and RecurringPaymentModel variables. The setters are
 * abstract, so a subclass decides how to react to a new value, while the getters just return the
 * stored fields. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_recurring_payments layout. When the caller gives no
 * component, DataBindingUtil's default component is used.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.calmetia.presenter.activities.callbacks.ActivityRecurringPaymentCallback;
import io.calmetia.presenter.activities.models.RecurringPaymentModel;

public abstract class ActivityRecurringPaymentsBinding extends ViewDataBinding {

    @NonNull
    public final EditText address;
    @NonNull
    public final EditText amount;
    @NonNull
    public final FrameLayout dateSet;
    @NonNull
    public final ImageView dateSetComplete;
    @NonNull
    public final EditText label;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @Bindable
    protected ActivityRecurringPaymentCallback mCallback;
    @Bindable
    protected RecurringPaymentModel mData;

    /**
     * Only stores view references that a subclass has already located. _localFieldCount tells
     * ViewDataBinding how many observable variables the subclass may register.
     */
    protected ActivityRecurringPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               EditText address, EditText amount, FrameLayout dateSet, ImageView dateSetComplete, EditText label, RecyclerView recycler, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.amount = amount;
        this.dateSet = dateSet;
        this.dateSetComplete = dateSetComplete;
        this.label = label;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * An implementation has to assign mCallback for getCallback to return the new value.
     */
    public abstract void setCallback(@Nullable ActivityRecurringPaymentCallback Callback);

    @Nullable
    public ActivityRecurringPaymentCallback getCallback() {
        return mCallback;
    }

    /**
     * An implementation has to assign mData for getData, and for whatever reads the model through
     * this type, to see it.
     */
    public abstract void setData(@Nullable RecurringPaymentModel Data);

    @Nullable
    public RecurringPaymentModel getData() {
        return mData;
    }

    @NonNull
    public static ActivityRecurringPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecurringPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets the generic result of inflateInternal be returned
        // without a cast.
        return ViewDataBinding.<ActivityRecurringPaymentsBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_recurring_payments, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecurringPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecurringPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is detached and the caller must add it to a
        // hierarchy.
        return ViewDataBinding.<ActivityRecurringPaymentsBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_recurring_payments, null, false, component);
    }

    public static ActivityRecurringPaymentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecurringPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static bind(Object, View, int). The cast means the view must have
        // been inflated from activity_recurring_payments.
        return (ActivityRecurringPaymentsBinding) bind(component, view, io.calmetia.R.layout.activity_recurring_payments);
    }
}
