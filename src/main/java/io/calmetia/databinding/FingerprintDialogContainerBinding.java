/*
 * Declares the binding for the fingerprint dialog layout, exposing its eleven views and two
 * bindable variables: a view model and a fingerprint fragment callback. The view fields are
 * assigned once in the constructor from the views passed in, and the setters for both variables
 * are left abstract for a subclass to implement along with the view updates. Instances come from
 * the static inflate overloads, which inflate R.layout.fingerprint_dialog_container, or from bind,
 * which attaches to a view already inflated from that layout.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRRelativeLayout;
import io.calmetia.presenter.fragments.interfaces.FingerprintFragmentCallback;
import io.calmetia.presenter.fragments.models.FingerprintFragmentViewModel;

public abstract class FingerprintDialogContainerBinding extends ViewDataBinding {

    @NonNull
    public final BRRelativeLayout background;
    @NonNull
    public final LinearLayout buttonPanel;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RelativeLayout fingerprintContainer;
    @NonNull
    public final TextView fingerprintDescription;
    @NonNull
    public final ImageView fingerprintIcon;
    @NonNull
    public final LinearLayout fingerprintLayout;
    @NonNull
    public final TextView fingerprintStatus;
    @NonNull
    public final TextView fingerprintTitle;
    @NonNull
    public final TextView secondDialogButton;
    @NonNull
    public final Space spacer;
    /**
     * Assigned through a subclass's setData and returned unchanged by getData.
     */
    @Bindable
    protected FingerprintFragmentViewModel mData;
    /**
     * Holds the callback stored through setCallback; getCallback returns it as it is.
     */
    @Bindable
    protected FingerprintFragmentCallback mCallback;

    /**
     * Each view argument is stored in the matching final field, so the views cannot be swapped
     * after construction; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FingerprintDialogContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BRRelativeLayout background
        , LinearLayout buttonPanel
        , TextView cancelButton
        , RelativeLayout fingerprintContainer
        , TextView fingerprintDescription
        , ImageView fingerprintIcon
        , LinearLayout fingerprintLayout
        , TextView fingerprintStatus
        , TextView fingerprintTitle
        , TextView secondDialogButton
        , Space spacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.buttonPanel = buttonPanel;
        this.cancelButton = cancelButton;
        this.fingerprintContainer = fingerprintContainer;
        this.fingerprintDescription = fingerprintDescription;
        this.fingerprintIcon = fingerprintIcon;
        this.fingerprintLayout = fingerprintLayout;
        this.fingerprintStatus = fingerprintStatus;
        this.fingerprintTitle = fingerprintTitle;
        this.secondDialogButton = secondDialogButton;
        this.spacer = spacer;
    }
    /**
     * Abstract, so the subclass decides how storing the view model updates the dialog views.
     */
    public abstract void setData(@Nullable FingerprintFragmentViewModel data);
    @Nullable
    public FingerprintFragmentViewModel getData() {
        return mData;
    }

    /**
     * Abstract like setData; getCallback returns the field that the subclass setter assigns.
     */
    public abstract void setCallback(@Nullable FingerprintFragmentCallback Callback);
    @Nullable
    public FingerprintFragmentCallback getCallback() {
        return mCallback;
    }
    @NonNull
    public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the dialog layout under root; with attachToRoot false, the root only lends
        // layout parameters.
        return ViewDataBinding.<FingerprintDialogContainerBinding>inflateInternal(inflater, R.layout.fingerprint_dialog_container, root, attachToRoot, component);
    }
    @NonNull
    public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FingerprintDialogContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the view is inflated detached, with no parent layout
        // parameters.
        return ViewDataBinding.<FingerprintDialogContainerBinding>inflateInternal(inflater, R.layout.fingerprint_dialog_container, null, false, component);
    }

    public static FingerprintDialogContainerBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FingerprintDialogContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the fingerprint dialog layout.
        return (FingerprintDialogContainerBinding)bind(component, view, R.layout.fingerprint_dialog_container);
    }
}
