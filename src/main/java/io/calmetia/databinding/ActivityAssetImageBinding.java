/*
 * Defines the binding type for the activity_asset_image layout, with its background and image
 * views held as final fields. The static inflate and bind methods build an instance either by
 * inflating that layout or by attaching to a view that already exists. Overloads without a
 * component argument pass DataBindingUtil's default component on to the overloads that take one. A
 * subclass must supply setCallback and the rebinding logic; this class only keeps the callback in
 * mCallback and returns it from getCallback.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.activities.callbacks.ActivityAssetImageCallback;

public abstract class ActivityAssetImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView image;

  @Bindable
  protected ActivityAssetImageCallback mCallback;

  /**
   * The concrete subclass passes zero for _localFieldCount, because the layout has no observable
   * fields whose changes it must track.
   */
  protected ActivityAssetImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.image = image;
  }

  public abstract void setCallback(@Nullable ActivityAssetImageCallback callback);

  @Nullable
  public ActivityAssetImageCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ActivityAssetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityAssetImageBinding>inflateInternal(inflater, R.layout.activity_asset_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout without a parent, so the new view is not attached to anything until the
    // caller adds it.
    return ViewDataBinding.<ActivityAssetImageBinding>inflateInternal(inflater, R.layout.activity_asset_image, null, false, component);
  }

  public static ActivityAssetImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssetImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_asset_image rather than inflating a new one, and
    // casts the result to this type.
    return (ActivityAssetImageBinding)bind(component, view, R.layout.activity_asset_image);
  }
}
