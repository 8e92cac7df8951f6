/*
 * Fills in the activity_bread binding. It maps the 33 layout views into the parent's fields and
 * keeps the ViewPager's adapter in step with mPagerAdapter. A bit set, mDirtyFlags, records
 * pending work. The constructor and invalidateAll set the invalidate bit, setPagerAdapter sets the
 * adapter bit, and each of them requests a rebind. executeBindings then takes and clears the bits
 * under a lock and calls setAdapter when either bit was set. There are no click listeners and no
 * observable fields to track.
 */
package io.calmetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.calmetia.R;

public class ActivityBreadBindingImpl extends ActivityBreadBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids start at slot 2 because slot 0, the root drawer layout, and slot 1, the pager, are found
    // through their binding tags instead of by id.
    sViewsWithIds.put(R.id.main_container, 2);
    sViewsWithIds.put(R.id.toolbar_layout, 3);
    sViewsWithIds.put(R.id.toolbar_layout_container, 4);
    sViewsWithIds.put(R.id.root_banner, 5);
    sViewsWithIds.put(R.id.primary_price, 6);
    sViewsWithIds.put(R.id.secondary_price, 7);
    sViewsWithIds.put(R.id.balance_visibility, 8);
    sViewsWithIds.put(R.id.content_container, 9);
    sViewsWithIds.put(R.id.sync_container, 10);
    sViewsWithIds.put(R.id.animation_view, 11);
    sViewsWithIds.put(R.id.sync_text, 12);
    sViewsWithIds.put(R.id.sync_button, 13);
    sViewsWithIds.put(R.id.node_connection_status, 14);
    sViewsWithIds.put(R.id.height_check, 15);
    sViewsWithIds.put(R.id.tab_layout, 16);
    sViewsWithIds.put(R.id.bottom_navigation_layout, 17);
    sViewsWithIds.put(R.id.nav_drawer, 18);
    sViewsWithIds.put(R.id.assets_action, 19);
    sViewsWithIds.put(R.id.main_action, 20);
    sViewsWithIds.put(R.id.jalvinix_button, 21);
    sViewsWithIds.put(R.id.qr_button, 22);
    sViewsWithIds.put(R.id.assets_button, 23);
    sViewsWithIds.put(R.id.asset_refresh, 24);
    sViewsWithIds.put(R.id.no_assets_switcher, 25);
    sViewsWithIds.put(R.id.no_assets, 26);
    sViewsWithIds.put(R.id.asset_counts, 27);
    sViewsWithIds.put(R.id.assets_recycler, 28);
    sViewsWithIds.put(R.id.security_center, 29);
    sViewsWithIds.put(R.id.settings, 30);
    sViewsWithIds.put(R.id.lock, 31);
    sViewsWithIds.put(R.id.digi_symbol_background, 32);
  }

  public ActivityBreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 33 slots, indices 0 to 32, matching the highest id slot, 32;
    // the private constructor casts each slot to the type of its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private ActivityBreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (android.widget.TextView) bindings[27]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.widget.FrameLayout) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (android.widget.ImageView) bindings[8]
        , (io.calmetia.presenter.customviews.BRRelativeLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[32]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (io.calmetia.presenter.customviews.HorizontalDrawerLayout) bindings[0]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[31]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[18]
        , (com.airbnb.lottie.LottieAnimationView) bindings[26]
        , (android.widget.ViewSwitcher) bindings[25]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[30]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (io.calmetia.presenter.customviews.BRTabLayout) bindings[16]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
    // Clears the tags used during mapping from the two tagged views.
    this.drawerLayout.setTag(null);
    this.txPager.setTag(null);
    setRootTag(root);
    // The all-ones mDirtyFlags initializer runs before this body, so invalidateAll overwrites it
    // with 0x2 and schedules the first pass, which sets the adapter.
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
    // Id 53 is routed to setPagerAdapter; any other id leaves the binding unchanged and returns
    // false so the caller knows the variable was not taken.
    if (53 == variableId) {
      setPagerAdapter((androidx.viewpager.widget.PagerAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPagerAdapter(@Nullable androidx.viewpager.widget.PagerAdapter PagerAdapter) {
    this.mPagerAdapter = PagerAdapter;
    synchronized(this) {
      // The bit is ORed in, so a pending invalidate is kept; for example, 0x2 followed by this
      // call gives 0x3, and both are handled in one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, since the local field count is
    // zero.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the flags in one locked step means an adapter set during the pass
      // marks new work for the next pass.
      mDirtyFlags = 0;
    }
    androidx.viewpager.widget.PagerAdapter pagerAdapter = mPagerAdapter;
    // The mask 0x3 covers both bits. Flags of 0x1 after setPagerAdapter, or 0x2 after
    // invalidateAll, each lead to a setAdapter call with the current mPagerAdapter.
    if ((dirtyFlags & 0x3L) != 0) {

      this.txPager.setAdapter(pagerAdapter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pagerAdapter
      flag 1 (0x2L): null
    flag mapping end*/
}
