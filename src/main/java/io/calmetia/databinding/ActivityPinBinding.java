/*
 * Declares the abstract binding for the activity_pin layout: eleven final view references set once
 * in the constructor, and two bindable variables, a PinActivityModel and a LoginActivityCallback.
 * The setters are abstract and are implemented by a subclass such as ActivityPinBindingImpl; the
 * getters return the stored fields. The static inflate and bind factories pass the activity_pin
 * layout id to the data binding library, which builds the binding for that layout.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.presenter.activities.callbacks.LoginActivityCallback;
import io.calmetia.presenter.activities.models.PinActivityModel;
import io.calmetia.presenter.customviews.BRKeyboard;
import io.calmetia.presenter.customviews.BRLinearLayout;

public abstract class ActivityPinBinding extends ViewDataBinding {
    @NonNull
    public final BRLinearLayout activityPit;
    @NonNull
    public final BRKeyboard brkeyboard;
    @NonNull
    public final View dot1;
    @NonNull
    public final View dot2;
    @NonNull
    public final View dot3;
    @NonNull
    public final View dot4;
    @NonNull
    public final View dot5;
    @NonNull
    public final View dot6;
    @NonNull
    public final LinearLayout pinLayout;
    @NonNull
    public final LinearLayout pinLayout2;
    @NonNull
    public final AppCompatImageView touchImage;
    /**
     * Written by the subclass setters; getData returns the last value set, or null until one is
     * set.
     */
    @Bindable
    protected PinActivityModel mData;
    @Bindable
    protected LoginActivityCallback mCallback;
    /**
     * _localFieldCount is the number of observable objects the subclass may register for change
     * events; ActivityPinBindingImpl passes 1 for the data model.
     */
    protected ActivityPinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BRLinearLayout activityPit
        , BRKeyboard brkeyboard
        , View dot1
        , View dot2
        , View dot3
        , View dot4
        , View dot5
        , View dot6
        , LinearLayout pinLayout
        , LinearLayout pinLayout2
        , AppCompatImageView touchImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityPit = activityPit;
        this.brkeyboard = brkeyboard;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.dot6 = dot6;
        this.pinLayout = pinLayout;
        this.pinLayout2 = pinLayout2;
        this.touchImage = touchImage;
    }
    public abstract void setData(@Nullable PinActivityModel Data);
    @Nullable
    public PinActivityModel getData() {
        return mData;
    }
    public abstract void setCallback(@Nullable LoginActivityCallback Callback);
    @Nullable
    public LoginActivityCallback getCallback() {
        return mCallback;
    }
    @NonNull
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the new views
        // are not added to it.
        return ViewDataBinding.<ActivityPinBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_pin, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach binding.getRoot() itself.
        return ViewDataBinding.<ActivityPinBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_pin, null, false, component);
    }
    /**
     * The view must be the root of an already inflated activity_pin layout.
     */
    public static ActivityPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPinBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPinBinding)bind(component, view, io.calmetia.R.layout.activity_pin);
    }
}
