/*
 * Declares the receive screen's view fields, two bindable variables, and static factories that
 * create or attach a binding for R.layout.fragment_receive. mCallback and mData are written by a
 * subclass through the abstract setCallback and setData. The getters return them unchanged. The
 * inflate overloads without a component use DataBindingUtil's default component and end in
 * inflateInternal. bind casts the result of binding an existing view.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.fragments.interfaces.FragmentReceiveCallbacks;
import io.calmetia.presenter.fragments.models.ReceiveFragmentModel;

/**
 * Callers hold this abstract type. setCallback and setData, and with them any rebinding, belong to
 * a concrete subclass.
 */
public abstract class FragmentReceiveBinding extends ViewDataBinding {

    /**
     * Every view field is final and set only in the constructor. Each is marked non-null, so the
     * layout has to provide all of them.
     */
    @NonNull
    public final io.calmetia.presenter.customviews.BRText addressText;

    @NonNull
    public final android.widget.EditText amountEdit;

    @NonNull
    public final android.widget.LinearLayout amountLayout;

    @NonNull
    public final io.calmetia.presenter.customviews.BRRelativeLayout backgroundLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    @NonNull
    public final android.widget.Button isoButton;

    @NonNull
    public final io.calmetia.presenter.customviews.BRKeyboard keyboard;

    @NonNull
    public final android.widget.LinearLayout keyboardLayout;

    @NonNull
    public final android.widget.ImageView qrImage;

    @NonNull
    public final android.widget.Button requestButton;

    @NonNull
    public final android.widget.Button shareButton;

    @NonNull
    public final android.widget.LinearLayout shareButtonsLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareCopy;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareEmail;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareExternal;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareText;

    @NonNull
    public final android.widget.LinearLayout signalLayout;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.RelativeLayout titleLayout;

    // variables
    @Bindable
    @Nullable
    protected FragmentReceiveCallbacks mCallback;
    /**
     * Both variables are written only by subclass setters. The getters return whatever was last
     * stored, which may be null.
     */
    @Bindable
    @Nullable
    protected ReceiveFragmentModel mData;

    /**
     * The nineteen view arguments are stored in parameter order, and _localFieldCount goes to
     * ViewDataBinding unchanged. Five of the arguments are AppCompatImageView: closeButton and the
     * four share icons. Passing those out of order would compile and put the wrong view in a
     * field.
     */
    protected FragmentReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.calmetia.presenter.customviews.BRText addressText
        , android.widget.EditText amountEdit
        , android.widget.LinearLayout amountLayout
        , io.calmetia.presenter.customviews.BRRelativeLayout backgroundLayout
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , android.widget.Button isoButton
        , io.calmetia.presenter.customviews.BRKeyboard keyboard
        , android.widget.LinearLayout keyboardLayout
        , android.widget.ImageView qrImage
        , android.widget.Button requestButton
        , android.widget.Button shareButton
        , android.widget.LinearLayout shareButtonsLayout
        , androidx.appcompat.widget.AppCompatImageView shareCopy
        , androidx.appcompat.widget.AppCompatImageView shareEmail
        , androidx.appcompat.widget.AppCompatImageView shareExternal
        , androidx.appcompat.widget.AppCompatImageView shareText
        , android.widget.LinearLayout signalLayout
        , android.widget.TextView title
        , android.widget.RelativeLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.amountEdit = amountEdit;
        this.amountLayout = amountLayout;
        this.backgroundLayout = backgroundLayout;
        this.closeButton = closeButton;
        this.isoButton = isoButton;
        this.keyboard = keyboard;
        this.keyboardLayout = keyboardLayout;
        this.qrImage = qrImage;
        this.requestButton = requestButton;
        this.shareButton = shareButton;
        this.shareButtonsLayout = shareButtonsLayout;
        this.shareCopy = shareCopy;
        this.shareEmail = shareEmail;
        this.shareExternal = shareExternal;
        this.shareText = shareText;
        this.signalLayout = signalLayout;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    /**
     * The subclass decides how a new callback is stored and whether it triggers a rebind.
     */
    public abstract void setCallback(@Nullable FragmentReceiveCallbacks Callback);

    /**
     * Returns the last value stored by setCallback without copying it.
     */
    @Nullable
    public FragmentReceiveCallbacks getCallback() {
        return mCallback;
    }

    /**
     * Like setCallback, this is implemented by the subclass, which writes mData.
     */
    public abstract void setData(@Nullable ReceiveFragmentModel Data);

    @Nullable
    public ReceiveFragmentModel getData() {
        return mData;
    }

    @NonNull
    public static FragmentReceiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReceiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_receive under root. With attachToRoot false, root only supplies layout
        // parameters and the view is not added to it.
        return androidx.databinding.ViewDataBinding.<FragmentReceiveBinding>inflateInternal(inflater, R.layout.fragment_receive, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReceiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards with the default component, and so inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReceiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false creates the view detached from any hierarchy.
        return androidx.databinding.ViewDataBinding.<FragmentReceiveBinding>inflateInternal(inflater, R.layout.fragment_receive, null, false, component);
    }
    @NonNull
    public static FragmentReceiveBinding bind(@NonNull android.view.View view) {
        // Wraps a view that already exists, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReceiveBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_receive, the layout id passed to
        // bind.
        return (FragmentReceiveBinding)bind(component, view, R.layout.fragment_receive);
    }
}
