/*
 * Connects GetOrderActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up each view by id under a root view and assigns it into the activity's
 * field. The lookups are required, so a missing or wrongly typed view fails at bind time instead
 * of leaving a null field. Four views (back icon, info row, confirm and abandon) also get a
 * listener that forwards to onViewClicked, and those views are held here so unbind can detach
 * their listeners later.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvafen.duodadasj.R;

public class GetOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private GetOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's field for the same view is
   * cleared separately.
   */
  private View ivBackView;
  private View xinxiView;
  private View sureView;
  private View tvAbandonView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public GetOrderActivity_ViewBinding(GetOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOrderActivity_ViewBinding(final GetOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops taps that follow one another too closely, so a quick double
    // tap does not run onViewClicked twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields are found and cast in one step. castView is used separately where the same view
    // also needs a listener.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
    target.yuyueTime = Utils.findRequiredViewAsType(source, R.id.yuyue_time, "field 'yuyueTime'", TextView.class);
    target.yuyuetimeLl = Utils.findRequiredViewAsType(source, R.id.yuyuetime_ll, "field 'yuyuetimeLl'", LinearLayout.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
    target.departureLl = Utils.findRequiredViewAsType(source, R.id.departure_ll, "field 'departureLl'", LinearLayout.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.destinationLl = Utils.findRequiredViewAsType(source, R.id.destination_ll, "field 'destinationLl'", LinearLayout.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xinxi, "field 'xinxi' and method 'onViewClicked'");
    target.xinxi = Utils.castView(view, R.id.xinxi, "field 'xinxi'", LinearLayout.class);
    xinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id t1 is bound into the field routeHint.
    target.routeHint = Utils.findRequiredViewAsType(source, R.id.t1, "field 'routeHint'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abandon, "field 'tvAbandon' and method 'onViewClicked'");
    target.tvAbandon = Utils.castView(view, R.id.tv_abandon, "field 'tvAbandon'", TextView.class);
    tvAbandonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, since only its reference is passed to the status-bar
    // setup.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
  }

  /**
   * Call this once, on the UI thread; a second call throws IllegalStateException. Fields are
   * nulled and listeners removed so the views and the activity can be collected after release.
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.map = null;
    target.juli = null;
    target.yuyueTime = null;
    target.yuyuetimeLl = null;
    target.departure = null;
    target.departureLl = null;
    target.destination = null;
    target.destinationLl = null;
    target.beizhu = null;
    target.llBeizhu = null;
    target.xinxi = null;
    target.routeHint = null;
    target.time = null;
    target.sure = null;
    target.tvAbandon = null;
    target.statusBarView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    xinxiView.setOnClickListener(null);
    xinxiView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    tvAbandonView.setOnClickListener(null);
    tvAbandonView = null;
  }
}
