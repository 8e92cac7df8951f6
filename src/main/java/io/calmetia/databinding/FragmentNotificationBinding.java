/*
 * Declares the view fields and the data variable for the notification layout, plus static
 * factories that produce a binding for it. Every inflate and bind resolves
 * R.layout.fragment_notification through ViewDataBinding helpers. The overloads without a
 * component pass DataBindingUtil's default component. mData is written by a subclass's setData and
 * read back unchanged by getData.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.fragments.models.FragmentSignalViewModel;

/**
 * Callers receive this type from inflate and bind. The object behind it is a concrete subclass,
 * such as FragmentNotificationBindingImpl, that implements setData and the rebinding.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never reassigned. Each is marked
     * non-null, so the layout has to supply all seven.
     */
    @NonNull
    public final io.calmetia.presenter.customviews.BRRelativeLayout background;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView iconGraphic;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftGraphic;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightGraphic;

    @NonNull
    public final android.widget.LinearLayout signalLayout;

    @NonNull
    public final android.widget.TextView title;

    // variables
    @Bindable
    @Nullable
    protected FragmentSignalViewModel mData;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register. The views are stored in parameter order, so swapping two arguments of
     * the same type would bind the wrong view without any error.
     */
    protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.calmetia.presenter.customviews.BRRelativeLayout background
        , android.widget.TextView description
        , com.airbnb.lottie.LottieAnimationView iconGraphic
        , androidx.appcompat.widget.AppCompatImageView leftGraphic
        , androidx.appcompat.widget.AppCompatImageView rightGraphic
        , android.widget.LinearLayout signalLayout
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.description = description;
        this.iconGraphic = iconGraphic;
        this.leftGraphic = leftGraphic;
        this.rightGraphic = rightGraphic;
        this.signalLayout = signalLayout;
        this.title = title;
    }

    /**
     * In FragmentNotificationBindingImpl this stores mData, observes it and requests a rebind.
     */
    public abstract void setData(@Nullable FragmentSignalViewModel Data);

    @Nullable
    public FragmentSignalViewModel getData() {
        return mData;
    }

    /**
     * Uses the default component and forwards to the four-argument overload.
     */
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.fragment_notification decides which layout is inflated. The component object is
        // passed through without any type check.
        return androidx.databinding.ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards with the default component, and so inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false creates the view detached from any hierarchy.
        return androidx.databinding.ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
    }
    @NonNull
    public static FragmentNotificationBinding bind(@NonNull android.view.View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotificationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_notification, the layout id passed
        // to bind.
        return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
    }
}
