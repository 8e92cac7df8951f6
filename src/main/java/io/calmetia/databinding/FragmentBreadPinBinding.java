/*
 * Declares the typed view references and the two bindable variables, a PinFragmentViewModel and a
 * PinFragmentCallback, for the fragment_bread_pin layout, and leaves setData and setCallback to a
 * subclass. The static inflate and bind methods produce an instance, either by inflating that
 * layout or by attaching to an already inflated view. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRKeyboard;
import io.calmetia.presenter.customviews.BRLinearLayout;
import io.calmetia.presenter.fragments.interfaces.PinFragmentCallback;
import io.calmetia.presenter.fragments.models.PinFragmentViewModel;

public abstract class FragmentBreadPinBinding extends ViewDataBinding {
  @NonNull
  public final BRKeyboard brkeyboard;

  @NonNull
  public final Button complete;

  @NonNull
  public final LinearLayout dialogLayout;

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
  public final BRLinearLayout mainLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final LinearLayout pinLayout2;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final LinearLayout quantityView;

  @NonNull
  public final TextView title;

  /**
   * Changed only through the abstract setData, so the subclass can record the change and schedule
   * a rebind; getData simply returns the field.
   */
  @Bindable
  protected PinFragmentViewModel mData;

  /**
   * Changed only through the abstract setCallback; getCallback returns the field as it is.
   */
  @Bindable
  protected PinFragmentCallback mCallback;

  /**
   * Stores views that have already been found in the inflated layout. _localFieldCount, the number
   * of observable variables the subclass watches, is passed through to ViewDataBinding.
   */
  protected FragmentBreadPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BRKeyboard brkeyboard, Button complete, LinearLayout dialogLayout, View dot1, View dot2,
      View dot3, View dot4, View dot5, View dot6, BRLinearLayout mainLayout, TextView message,
      LinearLayout pinLayout, LinearLayout pinLayout2, EditText quantityEdit,
      LinearLayout quantityView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brkeyboard = brkeyboard;
    this.complete = complete;
    this.dialogLayout = dialogLayout;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.mainLayout = mainLayout;
    this.message = message;
    this.pinLayout = pinLayout;
    this.pinLayout2 = pinLayout2;
    this.quantityEdit = quantityEdit;
    this.quantityView = quantityView;
    this.title = title;
  }

  public abstract void setData(@Nullable PinFragmentViewModel data);

  @Nullable
  public PinFragmentViewModel getData() {
    return mData;
  }

  public abstract void setCallback(@Nullable PinFragmentCallback callback);

  @Nullable
  public PinFragmentCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentBreadPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new layout is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentBreadPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBreadPinBinding>inflateInternal(inflater, R.layout.fragment_bread_pin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentBreadPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBreadPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBreadPinBinding>inflateInternal(inflater, R.layout.fragment_bread_pin, null, false, component);
  }

  @NonNull
  public static FragmentBreadPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of a fragment_bread_pin layout, since the result is cast to this
   * type.
   */
  @NonNull
  @Deprecated
  public static FragmentBreadPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBreadPinBinding)bind(component, view, R.layout.fragment_bread_pin);
  }
}
