/*
 * Declares the view references and the one bindable variable, a MenuDialogCallback, for the
 * fragment_menu layout. There is no model variable, so a subclass has only the callback to wire.
 * The static inflate and bind methods create an instance from that layout or attach it to an
 * existing view, and the overloads without a component use DataBindingUtil's default component.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRRelativeLayout;
import io.calmetia.presenter.fragments.interfaces.MenuDialogCallback;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final BRRelativeLayout background;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout signalLayout;

  /**
   * Changed only through the abstract setCallback, so the subclass can react to it; getCallback
   * returns the field as it is.
   */
  @Bindable
  protected MenuDialogCallback mCallback;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the four views come from the
   * already inflated layout.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BRRelativeLayout background, AppCompatImageView closeButton, RecyclerView recyclerView,
      LinearLayout signalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.signalLayout = signalLayout;
  }

  public abstract void setCallback(@Nullable MenuDialogCallback callback);

  @Nullable
  public MenuDialogCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new layout is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned view
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of a fragment_menu layout, since the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
