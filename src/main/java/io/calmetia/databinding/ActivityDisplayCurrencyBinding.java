/*
 * Holds typed references to the views of the activity_display_currency layout: a root
 * BRLinearLayout, a ListView and two TextViews. Each static inflate and bind method ends in the
 * data binding library, either inflateInternal or the base bind helper, called with
 * R.layout.activity_display_currency. The library then builds the concrete subclass, which fills
 * these final fields through the protected constructor. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the ones that take it.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRLinearLayout;

public abstract class ActivityDisplayCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final BRLinearLayout activityIntroSetPit;

  @NonNull
  public final ListView currencyListView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView exchangeText;

  /**
   * Takes views that have already been located, in a fixed order, and stores them. The local field
   * count is passed straight to ViewDataBinding.
   */
  protected ActivityDisplayCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BRLinearLayout activityIntroSetPit, ListView currencyListView,
      TextView description, TextView exchangeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIntroSetPit = activityIntroSetPit;
    this.currencyListView = currencyListView;
    this.description = description;
    this.exchangeText = exchangeText;
  }

  @NonNull
  public static ActivityDisplayCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayCurrencyBinding>inflateInternal(inflater, R.layout.activity_display_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplayCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and its layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayCurrencyBinding>inflateInternal(inflater, R.layout.activity_display_currency, null, false, component);
  }

  public static ActivityDisplayCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityDisplayCurrencyBinding)bind(component, view, R.layout.activity_display_currency);
  }
}
