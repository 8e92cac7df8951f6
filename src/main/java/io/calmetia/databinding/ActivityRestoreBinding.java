/*
 * Declares the binding type for the restore screen layout. It exposes public final fields for the
 * BRLinearLayout root, an image, a RelativeLayout, three text views and the send button, plus a
 * bindable ActivityWipeCallback. setCallback is abstract, so a subclass stores the value and
 * schedules a rebind, while getCallback returns the stored field. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_restore
 * layout. When the caller gives no component, DataBindingUtil's default component is used.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.presenter.activities.callbacks.ActivityWipeCallback;
import io.calmetia.presenter.customviews.BRLinearLayout;

public abstract class ActivityRestoreBinding extends ViewDataBinding {

    @NonNull
    public final BRLinearLayout activityIntroRecover;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView restoreLabel;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView8;
    @Bindable
    protected ActivityWipeCallback mCallback;

    /**
     * Only stores the view references the subclass has located. _localFieldCount is passed on to
     * ViewDataBinding for its tracking of observable fields.
     */
    protected ActivityRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     BRLinearLayout activityIntroRecover, ImageView imageView10, RelativeLayout relativeLayout, TextView restoreLabel, Button sendButton, TextView textView12, TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityIntroRecover = activityIntroRecover;
        this.imageView10 = imageView10;
        this.relativeLayout = relativeLayout;
        this.restoreLabel = restoreLabel;
        this.sendButton = sendButton;
        this.textView12 = textView12;
        this.textView8 = textView8;
    }

    @Nullable
    public ActivityWipeCallback getCallback() {
        return mCallback;
    }

    /**
     * An implementation must assign mCallback, since getCallback reads only that field.
     */
    public abstract void setCallback(@Nullable ActivityWipeCallback Callback);

    @NonNull
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No explicit type argument is given here; Java infers ActivityRestoreBinding from the
        // return type.
        return ViewDataBinding.inflateInternal(inflater, io.calmetia.R.layout.activity_restore, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return ViewDataBinding.inflateInternal(inflater, io.calmetia.R.layout.activity_restore, null, false, component);
    }

    public static ActivityRestoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRestoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to have been inflated from activity_restore.
        return (ActivityRestoreBinding) bind(component, view, io.calmetia.R.layout.activity_restore);
    }
}
