/*
 * Declares the binding type for the transaction-details layout, which holds a BRLinearLayout
 * background and a ViewPager. Two bindable variables, a pager adapter and a transaction number,
 * live in protected fields whose setters a concrete subclass must supply. The static methods
 * create an instance either by inflating the layout or by binding an existing view, and each one
 * without a component uses DataBindingUtil's default component.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRLinearLayout;

public abstract class FragmentTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BRLinearLayout backgroundLayout;

  @NonNull
  public final ViewPager txListPager;

  @Bindable
  protected FragmentStatePagerAdapter mAdapter;

  /**
   * Boxed Integer, so it can be null when no transaction number has been set.
   */
  @Bindable
  protected Integer mTransactionNumber;

  protected FragmentTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BRLinearLayout backgroundLayout, ViewPager txListPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.txListPager = txListPager;
  }

  /**
   * Abstract, so the subclass decides how a new adapter reaches the views.
   */
  public abstract void setAdapter(@Nullable FragmentStatePagerAdapter adapter);

  @Nullable
  public FragmentStatePagerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTransactionNumber(@Nullable Integer transactionNumber);

  @Nullable
  public Integer getTransactionNumber() {
    return mTransactionNumber;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates the fragment_transaction_details layout under root, attaching it to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionDetailsBinding>inflateInternal(inflater, R.layout.fragment_transaction_details, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentTransactionDetailsBinding>inflateInternal(inflater, R.layout.fragment_transaction_details, null, false, component);
  }
  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_transaction_details.
    return (FragmentTransactionDetailsBinding)bind(component, view, R.layout.fragment_transaction_details);
  }
}
