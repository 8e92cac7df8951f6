/*
 * Wires a BreadActivity to its layout. The constructor looks up the assetRecycler field and
 * fourteen clickable views in a source view, attaches handlers that forward each click to a named
 * activity method, and keeps each clicked view in its own field. unbind reverses this work: it
 * clears the activity field, detaches every listener and drops the stored views. The constructor
 * must run before unbind, and unbind succeeds only once per instance.
 */
package io.calmetia.presenter.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.calmetia.R;

public class BreadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as proof that the
   * bindings were already cleared.
   */
  private BreadActivity target;

  /**
   * Each View field below keeps one clicked view so that unbind can later remove its listener; the
   * fields are non-null from construction until unbind.
   */
  private View view2131755304;

  private View view2131755344;

  private View view2131755348;

  private View view2131755417;

  private View view2131755492;

  private View view2131755427;

  private View view2131755497;

  private View view2131755499;

  private View view2131755419;

  private View view2131755421;

  private View view2131755422;

  private View view2131755423;

  private View view2131755424;

  private View view2131755306;

  /**
   * Searches the activity window's decor view, so the bound views must already be in that window's
   * hierarchy when this runs.
   */
  public BreadActivity_ViewBinding(BreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings passed to Utils only name the field or method in Butterknife's error
   * when a required view is missing.
   */
  public BreadActivity_ViewBinding(final BreadActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each lookup before it is copied into that view's own field.
    View view;
    // findRequiredViewAsType also casts the view to RecyclerView and fails if the view under that
    // id has a different type.
    target.assetRecycler = Utils.findRequiredViewAsType(source, R.id.assets_recycler, "field 'assetRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.balance_visibility, "method 'onBalanceVisibilityToggle'");
    view2131755344 = view;
    // Butterknife's DebouncingOnClickListener drops clicks that arrive in rapid succession and
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity handler receives the view that
        // fired.
        target.onBalanceVisibilityToggle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_drawer, "method 'onNavButtonClick'");
    view2131755304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assets_action, "method 'onAssetsButtonClick'");
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssetsButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_action, "method 'onMenuButtonClick'");
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jalvinix_button, "method 'onJalviNixButtonClick'");
    view2131755492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJalviNixButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.primary_price, "method 'onPrimaryPriceClick'");
    view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_price, "method 'onSecondaryPriceClick'");
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_button, "method 'onSyncButtonClick'");
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.node_connection_status, "method 'onNodeConnectionStatusClick'");
    view2131755421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNodeConnectionStatusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_banner, "method 'onRootBannerClick'");
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootBannerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_center, "method 'onSecurityCenterClick'");
    view2131755422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecurityCenterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onSettingsClick'");
    view2131755423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lock, "method 'onLockClick'");
    view2131755424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockClick(p0);
      }
    });
    // This one view gets both a click handler and a long-click handler, so the description names
    // both methods.
    view = Utils.findRequiredView(source, R.id.qr_button, "method 'onQRClick' and method 'onQRLongClick'");
    view2131755306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRClick(p0);
      }
    });
    // Unlike the click handler, this long-click handler is not debounced. If onQRLongClick returns
    // false, the press is not consumed and Android may still deliver a normal click on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onQRLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    BreadActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that if a later step throws, any further unbind call fails fast instead of
    // repeating work.
    this.target = null;

    // Afterwards the activity no longer holds the RecyclerView obtained from the binding.
    target.assetRecycler = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // handler holds; nulling the field then releases the view itself.
    view2131755344.setOnClickListener(null);
    view2131755344 = null;
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755492.setOnClickListener(null);
    view2131755492 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755421.setOnClickListener(null);
    view2131755421 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755422.setOnClickListener(null);
    view2131755422 = null;
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
    view2131755424.setOnClickListener(null);
    view2131755424 = null;
    // The QR view has two listeners, so both are removed before its field is dropped.
    view2131755306.setOnClickListener(null);
    view2131755306.setOnLongClickListener(null);
    view2131755306 = null;
  }
}
