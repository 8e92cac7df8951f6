/*
 * Holds typed references to the eight views of the activity_fingerprint layout, among them a
 * SwitchCompat toggle, two limit TextViews and the root BRLinearLayout named layout. The static
 * inflate and bind methods all end in the data binding library with R.layout.activity_fingerprint.
 * The library supplies the concrete subclass, which passes the located views to the protected
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRLinearLayout;

public abstract class ActivityFingerprintBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout enableLabel;

  @NonNull
  public final BRLinearLayout layout;

  @NonNull
  public final TextView limitExchange;

  @NonNull
  public final TextView limitInfo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final SwitchCompat toggleButton;

  /**
   * Arguments arrive in alphabetical order of field name, not layout order, so a caller must match
   * this exact sequence. Swapping two views of the same type would still compile but would swap
   * the references.
   */
  protected ActivityFingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, LinearLayout enableLabel, BRLinearLayout layout, TextView limitExchange,
      TextView limitInfo, LinearLayout linearLayout, TextView textView10, SwitchCompat toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.enableLabel = enableLabel;
    this.layout = layout;
    this.limitExchange = limitExchange;
    this.limitInfo = limitInfo;
    this.linearLayout = linearLayout;
    this.textView10 = textView10;
    this.toggleButton = toggleButton;
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintBinding>inflateInternal(inflater, R.layout.activity_fingerprint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintBinding>inflateInternal(inflater, R.layout.activity_fingerprint, null, false, component);
  }

  public static ActivityFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerprintBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout rather than inflating a new one. The base
    // helper's result is cast to this type.
    return (ActivityFingerprintBinding)bind(component, view, R.layout.activity_fingerprint);
  }
}
