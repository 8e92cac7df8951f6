/*
 * Fills in the video player binding: it maps the three layout views, attaches one click listener
 * to the background, and sends each click to the current callback's onCloseClick. Changes are
 * recorded as bits in mDirtyFlags. invalidateAll and setCallback set them and request a rebind,
 * and executeBindings takes and clears them under a lock. The click handler reads mCallback when
 * the click happens, so a new callback works without the listener being attached again.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

public class ActivityAssetVideoPlayerBindingImpl extends ActivityAssetVideoPlayerBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.videoView, 1);
    // videoView is looked up by id into slot 1 and progress into slot 2; slot 0 is the tagged
    // background, whose tag the constructor clears.
    sViewsWithIds.put(R.id.progress, 2);
  }
  @NonNull
  private final android.view.View.OnClickListener mCallback52;

  public ActivityAssetVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array; the private constructor below reads slot 0 as the
    // background, slot 2 as progress and slot 1 as videoView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityAssetVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not the slot order, so the slot indices
    // here must stay matched to the ids given in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[2]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
        );
    // Removes the tag that was used to find this view during mapping.
    this.background.setTag(null);
    setRootTag(root);
    // listeners
    mCallback52 = new io.calmetia.generated.callback.OnClickListener(this, 1);
    // The all-ones mDirtyFlags initializer has already run; this call sets the flags to 0x2 and
    // schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (70 == variableId) {
      setCallback((io.calmetia.presenter.activities.callbacks.ActivityAssetImageCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable io.calmetia.presenter.activities.callbacks.ActivityAssetImageCallback Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      // executeBindings tests only 0x2. For example, flags of 0x1 after this call give a rebind
      // pass that leaves the listener untouched.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and zeroed in one locked step, so a change made during the pass is
      // kept for the next pass.
      mDirtyFlags = 0;
    }
    io.calmetia.presenter.activities.callbacks.ActivityAssetImageCallback callback = mCallback;

    if ((dirtyFlags & 0x2L) != 0) {

      // Attached only when the invalidate bit is set, which is at construction or on an explicit
      // invalidateAll.
      this.background.setOnClickListener(mCallback52);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // callback != null
    boolean callbackJavaLangObjectNull = false;
    // callback.onCloseClick()
    io.calmetia.presenter.activities.callbacks.ActivityAssetImageCallback callback = mCallback;
    callbackJavaLangObjectNull = (callback) != (null);
    // With no callback, a background click is ignored instead of causing a NullPointerException.
    if (callbackJavaLangObjectNull) {
      callback.onCloseClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): callback
      flag 1 (0x2L): null
    flag mapping end*/
}
