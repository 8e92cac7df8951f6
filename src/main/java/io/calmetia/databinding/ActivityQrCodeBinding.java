/*
 * Declares the abstract binding for activity_qr_code: a FrameLayout background and an ImageView
 * for the QR image, both set once in the constructor, plus one bindable ActivityQRCodeCallback.
 * setCallback is left to a subclass, and getCallback returns the stored field. The static inflate
 * and bind factories pass the activity_qr_code layout id to the data binding library.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.presenter.activities.callbacks.ActivityQRCodeCallback;

public abstract class ActivityQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout background;
    @NonNull
    public final ImageView qrImage;
    /**
     * Stays null until a subclass setter stores a callback.
     */
    @Bindable
    protected ActivityQRCodeCallback mCallback;
    /**
     * _localFieldCount is the number of observable objects the subclass may register for change
     * events.
     */
    protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout background
        , ImageView qrImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.qrImage = qrImage;
    }
    public abstract void setCallback(@Nullable ActivityQRCodeCallback Callback);
    @Nullable
    public ActivityQRCodeCallback getCallback() {
        return mCallback;
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the views are
        // not added to it.
        return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_qr_code, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches binding.getRoot() itself.
        return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_qr_code, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_qr_code layout.
     */
    public static ActivityQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityQrCodeBinding)bind(component, view, io.calmetia.R.layout.activity_qr_code);
    }
}
