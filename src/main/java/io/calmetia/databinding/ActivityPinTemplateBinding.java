/*
 * Declares the abstract binding for activity_pin_template: twelve final view references and two
 * bindable variables, a PinActivityModel and the boolean confirmPin. Subclasses such as
 * ActivityPinTemplateBindingImpl implement the setters, and the getters return the stored fields.
 * The static inflate and bind factories hand the activity_pin_template layout id to the data
 * binding library.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.presenter.activities.models.PinActivityModel;
import io.calmetia.presenter.customviews.BRKeyboard;

public abstract class ActivityPinTemplateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityIntroSetPit;
    @NonNull
    public final BRKeyboard brkeyboard;
    @NonNull
    public final TextView description;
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
    public final LinearLayout pinLayout1;
    @NonNull
    public final LinearLayout pinLayout2;
    /**
     * Null until a subclass setter stores a model; getData returns it as is.
     */
    @Bindable
    protected PinActivityModel mData;
    /**
     * A primitive, so it reads false until setConfirmPin is called.
     */
    @Bindable
    protected boolean mConfirmPin;
    /**
     * _localFieldCount is how many observable objects the subclass may register;
     * ActivityPinTemplateBindingImpl passes 1 for the model.
     */
    protected ActivityPinTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout activityIntroSetPit
        , BRKeyboard brkeyboard
        , TextView description
        , View dot1
        , View dot2
        , View dot3
        , View dot4
        , View dot5
        , View dot6
        , LinearLayout pinLayout
        , LinearLayout pinLayout1
        , LinearLayout pinLayout2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityIntroSetPit = activityIntroSetPit;
        this.brkeyboard = brkeyboard;
        this.description = description;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.dot6 = dot6;
        this.pinLayout = pinLayout;
        this.pinLayout1 = pinLayout1;
        this.pinLayout2 = pinLayout2;
    }
    public abstract void setData(@Nullable PinActivityModel Data);
    @Nullable
    public PinActivityModel getData() {
        return mData;
    }
    public abstract void setConfirmPin(boolean ConfirmPin);
    public boolean getConfirmPin() {
        return mConfirmPin;
    }
    @NonNull
    public static ActivityPinTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPinTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the views are
        // not added to it.
        return ViewDataBinding.<ActivityPinTemplateBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_pin_template, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPinTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPinTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches binding.getRoot() itself.
        return ViewDataBinding.<ActivityPinTemplateBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_pin_template, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_pin_template layout.
     */
    public static ActivityPinTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPinTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPinTemplateBinding)bind(component, view, io.calmetia.R.layout.activity_pin_template);
    }
}
