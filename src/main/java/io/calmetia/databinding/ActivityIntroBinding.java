/*
 * Base binding type for the activity_intro layout. It holds the layout's eight views as final
 * fields and the bindable callback, and offers static inflate and bind factories. Each factory
 * resolves to ViewDataBinding with R.layout.activity_intro and casts the result to this type. A
 * concrete subclass must implement setCallback, which is how mCallback is expected to be assigned.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import io.calmetia.presenter.customviews.BRRelativeLayout;

public abstract class ActivityIntroBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomContainer;
  @NonNull
  public final android.widget.Button buttonNewJalviNix;
  @NonNull
  public final android.widget.TextView buttonNewWallet;
  @NonNull
  public final android.widget.TextView buttonRecoverWallet;
  @NonNull
  public final android.widget.ImageView introBottomRight;
  @NonNull
  public final android.widget.ImageView introImage;
  @NonNull
  public final io.calmetia.presenter.customviews.BRRelativeLayout introLayout;
  @NonNull
  public final android.widget.ImageView introTopLeft;
  /**
   * Readable through getCallback. Writes go through the abstract setCallback.
   */
  @Bindable
  protected io.calmetia.presenter.activities.callbacks.IntroActivityCallback mCallback;

  /**
   * Stores the views handed in by the concrete subclass. _localFieldCount is passed straight to
   * the base class.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, Button buttonNewJalviNix, TextView buttonNewWallet,
      TextView buttonRecoverWallet, ImageView introBottomRight, ImageView introImage,
      BRRelativeLayout introLayout, ImageView introTopLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.buttonNewJalviNix = buttonNewJalviNix;
    this.buttonNewWallet = buttonNewWallet;
    this.buttonRecoverWallet = buttonRecoverWallet;
    this.introBottomRight = introBottomRight;
    this.introImage = introImage;
    this.introLayout = introLayout;
    this.introTopLeft = introTopLeft;
  }

  public abstract void setCallback(
      @Nullable io.calmetia.presenter.activities.callbacks.IntroActivityCallback Callback);

  @Nullable
  public io.calmetia.presenter.activities.callbacks.IntroActivityCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_intro into root, attaching it when attachToRoot is true,
    // and returns the generated binding for that layout.
    return androidx.databinding.ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_intro, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, io.calmetia.R.layout.activity_intro, null, false, component);
  }
  public static ActivityIntroBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view and layout id, then casts it to this type.
    return (ActivityIntroBinding)androidx.databinding.ViewDataBinding.bind(component, view, io.calmetia.R.layout.activity_intro);
  }
}
