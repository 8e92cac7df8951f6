/*
 * Defines the binding type for the activity_asset_video_player layout, giving access to its root
 * FrameLayout, a ProgressBar and an ExoPlayer PlayerView. The static inflate and bind methods
 * produce an instance by inflating the layout or by wrapping an existing view. Overloads without a
 * component use DataBindingUtil's default component. The callback property reuses the
 * ActivityAssetImageCallback type; a subclass must implement setCallback and the rebinding, while
 * getCallback returns the stored mCallback.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import io.calmetia.R;
import io.calmetia.presenter.activities.callbacks.ActivityAssetImageCallback;

public abstract class ActivityAssetVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PlayerView videoView;

  @Bindable
  protected ActivityAssetImageCallback mCallback;

  /**
   * The subclass passes the three views in the order background, progress, videoView, which
   * matches this parameter list and not the order of the view slots.
   */
  protected ActivityAssetVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, ProgressBar progress, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.progress = progress;
    this.videoView = videoView;
  }

  public abstract void setCallback(@Nullable ActivityAssetImageCallback callback);

  @Nullable
  public ActivityAssetImageCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ActivityAssetVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; otherwise root, which may be null,
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityAssetVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_asset_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssetVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the returned root view.
    return ViewDataBinding.<ActivityAssetVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_asset_video_player, null, false, component);
  }

  public static ActivityAssetVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssetVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_asset_video_player, casting the binding looked
    // up for that layout id.
    return (ActivityAssetVideoPlayerBinding)bind(component, view, R.layout.activity_asset_video_player);
  }
}
