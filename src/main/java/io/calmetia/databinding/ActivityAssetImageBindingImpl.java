/*
 * Fills in the asset image binding: it maps the layout's views into fields, puts a single click
 * listener on the background, and sends each background click to the current callback's
 * onCloseClick. The mDirtyFlags bit set records what has changed. invalidateAll and setCallback
 * set bits and request a rebind, and executeBindings later takes the bits and clears them under
 * the same lock. The click path reads mCallback when a click happens, so replacing the callback
 * does not require the listener to be attached again.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

public class ActivityAssetImageBindingImpl extends ActivityAssetImageBinding implements io.calmetia.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the image view is looked up by id, into slot 1; slot 0 holds the background, which is
    // found through its binding tag and has that tag cleared in the constructor.
    sViewsWithIds.put(R.id.image, 1);
  }
  @NonNull
  private final android.view.View.OnClickListener mCallback54;

  public ActivityAssetImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array from the view tree; the private constructor casts slot 0
    // to the background LinearLayout and slot 1 to the ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityAssetImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the tag that was used to find this view during mapping.
    this.background.setTag(null);
    setRootTag(root);
    // listeners
    mCallback54 = new io.calmetia.generated.callback.OnClickListener(this, 1);
    // The mDirtyFlags initializer has already run, so this call replaces the all-ones value with
    // 0x2 and schedules the first binding pass.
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
      // Only bit 0x1 is set, and executeBindings tests only 0x2. For example, flags of 0x1 after a
      // lone setCallback still cause a rebind pass, but that pass leaves the listener as it is.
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
      // The flags are copied and reset inside the lock, so a change made during the binding pass
      // sets new bits for the next pass and is not lost.
      mDirtyFlags = 0;
    }
    io.calmetia.presenter.activities.callbacks.ActivityAssetImageCallback callback = mCallback;

    if ((dirtyFlags & 0x2L) != 0) {

      // Runs only after construction or an explicit invalidateAll. Starting from flags 0x2, the
      // listener is attached once and then stays on the view.
      this.background.setOnClickListener(mCallback54);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // callback != null
    boolean callbackJavaLangObjectNull = false;
    // callback.onCloseClick()
    io.calmetia.presenter.activities.callbacks.ActivityAssetImageCallback callback = mCallback;
    callbackJavaLangObjectNull = (callback) != (null);
    // With no callback set, a background click does nothing instead of throwing.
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
