/*
 * Defines the binding type for the activity_bread layout: one final field for each view the layout
 * exposes, along with a bindable PagerAdapter. The static inflate and bind methods create an
 * instance by inflating activity_bread or by wrapping a view that is already inflated. Overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one. A
 * subclass must provide setPagerAdapter and the rebinding logic; this class stores the adapter in
 * mPagerAdapter and returns it from getPagerAdapter. Apart from the adapter, the view fields are
 * plain references for callers to use directly.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import io.calmetia.R;
import io.calmetia.presenter.customviews.BRRelativeLayout;
import io.calmetia.presenter.customviews.BRTabLayout;
import io.calmetia.presenter.customviews.HorizontalDrawerLayout;

public abstract class ActivityBreadBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set exactly once, in the constructor, from the subclass's
   * mapped view array.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView assetCounts;

  @NonNull
  public final SwipeRefreshLayout assetRefresh;

  @NonNull
  public final AppCompatImageView assetsAction;

  @NonNull
  public final FrameLayout assetsButton;

  @NonNull
  public final RecyclerView assetsRecycler;

  @NonNull
  public final ImageView balanceVisibility;

  @NonNull
  public final BRRelativeLayout bottomNavigationLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout digiSymbolBackground;

  @NonNull
  public final AppCompatImageView jalvinixButton;

  /**
   * The subclass fills this field from slot 0 of the mapped array, which is the root view passed
   * to the constructor, and clears its tag as it does for txPager.
   */
  @NonNull
  public final HorizontalDrawerLayout drawerLayout;

  @NonNull
  public final TextView heightCheck;

  @NonNull
  public final LinearLayout lock;

  @NonNull
  public final AppCompatImageView mainAction;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout navDrawer;

  @NonNull
  public final LottieAnimationView noAssets;

  @NonNull
  public final ViewSwitcher noAssetsSwitcher;

  @NonNull
  public final LottieAnimationView nodeConnectionStatus;

  @NonNull
  public final TextView primaryPrice;

  @NonNull
  public final AppCompatImageView qrButton;

  @NonNull
  public final TextView rootBanner;

  @NonNull
  public final TextView secondaryPrice;

  @NonNull
  public final LinearLayout securityCenter;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final AppCompatImageView syncButton;

  @NonNull
  public final LinearLayout syncContainer;

  @NonNull
  public final TextView syncText;

  @NonNull
  public final BRTabLayout tabLayout;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final LinearLayout toolbarLayoutContainer;

  /**
   * This is the only view whose state the binding logic sets: the subclass's executeBindings
   * passes mPagerAdapter to its setAdapter.
   */
  @NonNull
  public final ViewPager txPager;

  @Bindable
  protected PagerAdapter mPagerAdapter;

  /**
   * The arguments are positional and must match the order of the casts in the subclass's super
   * call. Swapping two of the same type, such as primaryPrice and secondaryPrice, would still
   * compile but would put each view in the other's field. _localFieldCount arrives as zero from
   * the subclass, since no observable fields are tracked.
   */
  protected ActivityBreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView assetCounts, SwipeRefreshLayout assetRefresh,
      AppCompatImageView assetsAction, FrameLayout assetsButton, RecyclerView assetsRecycler,
      ImageView balanceVisibility, BRRelativeLayout bottomNavigationLayout,
      LinearLayout contentContainer, FrameLayout digiSymbolBackground,
      AppCompatImageView jalvinixButton, HorizontalDrawerLayout drawerLayout, TextView heightCheck,
      LinearLayout lock, AppCompatImageView mainAction, CoordinatorLayout mainContainer,
      LinearLayout navDrawer, LottieAnimationView noAssets, ViewSwitcher noAssetsSwitcher,
      LottieAnimationView nodeConnectionStatus, TextView primaryPrice,
      AppCompatImageView qrButton, TextView rootBanner, TextView secondaryPrice,
      LinearLayout securityCenter, LinearLayout settings, AppCompatImageView syncButton,
      LinearLayout syncContainer, TextView syncText, BRTabLayout tabLayout,
      AppBarLayout toolbarLayout, LinearLayout toolbarLayoutContainer, ViewPager txPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.assetCounts = assetCounts;
    this.assetRefresh = assetRefresh;
    this.assetsAction = assetsAction;
    this.assetsButton = assetsButton;
    this.assetsRecycler = assetsRecycler;
    this.balanceVisibility = balanceVisibility;
    this.bottomNavigationLayout = bottomNavigationLayout;
    this.contentContainer = contentContainer;
    this.digiSymbolBackground = digiSymbolBackground;
    this.jalvinixButton = jalvinixButton;
    this.drawerLayout = drawerLayout;
    this.heightCheck = heightCheck;
    this.lock = lock;
    this.mainAction = mainAction;
    this.mainContainer = mainContainer;
    this.navDrawer = navDrawer;
    this.noAssets = noAssets;
    this.noAssetsSwitcher = noAssetsSwitcher;
    this.nodeConnectionStatus = nodeConnectionStatus;
    this.primaryPrice = primaryPrice;
    this.qrButton = qrButton;
    this.rootBanner = rootBanner;
    this.secondaryPrice = secondaryPrice;
    this.securityCenter = securityCenter;
    this.settings = settings;
    this.syncButton = syncButton;
    this.syncContainer = syncContainer;
    this.syncText = syncText;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayoutContainer = toolbarLayoutContainer;
    this.txPager = txPager;
  }

  /**
   * A subclass must store the adapter, mark it dirty and request a rebind so that txPager picks it
   * up.
   */
  public abstract void setPagerAdapter(@Nullable PagerAdapter pagerAdapter);

  @Nullable
  public PagerAdapter getPagerAdapter() {
    return mPagerAdapter;
  }

  @NonNull
  public static ActivityBreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise works like the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<ActivityBreadBinding>inflateInternal(inflater, R.layout.activity_bread, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityBreadBinding>inflateInternal(inflater, R.layout.activity_bread, null, false, component);
  }

  public static ActivityBreadBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_bread instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBreadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_bread layout id on the given view and casts it to this
    // type.
    return (ActivityBreadBinding)bind(component, view, R.layout.activity_bread);
  }
}
