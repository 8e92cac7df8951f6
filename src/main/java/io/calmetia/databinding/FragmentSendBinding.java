/*
 * Declares the send screen's binding for the fragment_send layout. It holds public final
 * references to the views, @Bindable fields for the callback and the SendFragmentModel, and static
 * factories that either inflate the layout or attach to an existing view tree. The constructor
 * stores each view once, and subclasses must implement setCallback and setData. The factories
 * return instances through ViewDataBinding's inflateInternal and bind paths, cast to this type.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRKeyboard;
import io.calmetia.presenter.customviews.BRLinearLayout;
import io.calmetia.presenter.fragments.interfaces.FragmentSendCallbacks;
import io.calmetia.presenter.fragments.models.SendFragmentModel;

public abstract class FragmentSendBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final BRLinearLayout background;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final SwitchCompat dandelionToggle;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final Button isoButton;

  @NonNull
  public final BRKeyboard keyboard;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final Button maxSendButton;

  @NonNull
  public final AppCompatImageView pasteButton;

  @NonNull
  public final AppCompatImageView scan;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ProgressBar sendingProgress;

  @NonNull
  public final ViewAnimator sendingWait;

  @NonNull
  public final LinearLayout signalLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected FragmentSendCallbacks mCallback;

  @Bindable
  protected SendFragmentModel mData;

  /**
   * _localFieldCount tells the base class how many observable objects are tracked. The views are
   * stored in the public final fields and never replaced.
   */
  protected FragmentSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEdit, EditText amountEdit, LinearLayout amountLayout,
      BRLinearLayout background, LinearLayout balanceContainer, TextView balanceText,
      AppCompatImageView closeButton, EditText commentEdit, SwitchCompat dandelionToggle,
      TextView feeText, Button isoButton, BRKeyboard keyboard, LinearLayout keyboardLayout,
      Button maxSendButton, AppCompatImageView pasteButton, AppCompatImageView scan,
      Button sendButton, ProgressBar sendingProgress, ViewAnimator sendingWait,
      LinearLayout signalLayout, TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.amountEdit = amountEdit;
    this.amountLayout = amountLayout;
    this.background = background;
    this.balanceContainer = balanceContainer;
    this.balanceText = balanceText;
    this.closeButton = closeButton;
    this.commentEdit = commentEdit;
    this.dandelionToggle = dandelionToggle;
    this.feeText = feeText;
    this.isoButton = isoButton;
    this.keyboard = keyboard;
    this.keyboardLayout = keyboardLayout;
    this.maxSendButton = maxSendButton;
    this.pasteButton = pasteButton;
    this.scan = scan;
    this.sendButton = sendButton;
    this.sendingProgress = sendingProgress;
    this.sendingWait = sendingWait;
    this.signalLayout = signalLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Subclasses implement this setter, together with setData, to store the value and schedule a
   * rebind.
   */
  public abstract void setCallback(@Nullable FragmentSendCallbacks Callback);

  @Nullable
  public FragmentSendCallbacks getCallback() {
    return mCallback;
  }

  public abstract void setData(@Nullable SendFragmentModel Data);

  @Nullable
  public SendFragmentModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object, marked deprecated, and passed through unchanged.
    return ViewDataBinding.<FragmentSendBinding>inflateInternal(inflater, R.layout.fragment_send, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendBinding>inflateInternal(inflater, R.layout.fragment_send, null, false, component);
  }

  @NonNull
  public static FragmentSendBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that has already been inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to FragmentSendBinding for the fragment_send layout.
    return (FragmentSendBinding)bind(component, view, R.layout.fragment_send);
  }
}
