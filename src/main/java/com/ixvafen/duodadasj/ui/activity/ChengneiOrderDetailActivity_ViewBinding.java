/*
 * Binds twenty-three views in a ChengneiOrderDetailActivity's window to fields of that activity.
 * Clicks on six of them (imgBack, ivBaojing, phone, zhedie, daohang, sure) are routed to the
 * activity's one onViewClicked method. The binding's state is the target reference plus its own
 * references to those six views. Unbind uses those references to detach the listeners after it has
 * nulled every activity field. Unbind works once; calling it again throws.
 */
package com.ixvafen.duodadasj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvafen.duodadasj.R;

public class ChengneiOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is what the repeat check tests.
   */
  private ChengneiOrderDetailActivity target;

  /**
   * Kept separately from the activity's fields so that unbind can still reach these views after
   * those fields are nulled.
   */
  private View imgBackView;
  private View ivBaojingView;
  private View phoneView;
  private View zhedieView;
  private View daohangView;
  private View sureView;

  @UiThread
  public ChengneiOrderDetailActivity_ViewBinding(ChengneiOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengneiOrderDetailActivity_ViewBinding(final ChengneiOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // The untyped view from this lookup is used three ways: cast into target.imgBack, stored in
    // imgBackView for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one's reset runs on
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call this same method, so clickedView is the only thing that
        // identifies which control was pressed.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_baojing, "field 'ivBaojing' and method 'onViewClicked'");
    target.ivBaojing = Utils.castView(view, R.id.iv_baojing, "field 'ivBaojing'", ImageView.class);
    ivBaojingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // A view with this ID that is not a MapView makes the typed lookup throw IllegalStateException
    // at construction.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.dengji1 = Utils.findRequiredViewAsType(source, R.id.dengji1, "field 'dengji1'", ImageView.class);
    target.dengji2 = Utils.findRequiredViewAsType(source, R.id.dengji2, "field 'dengji2'", ImageView.class);
    target.dengji3 = Utils.findRequiredViewAsType(source, R.id.dengji3, "field 'dengji3'", ImageView.class);
    target.dengji4 = Utils.findRequiredViewAsType(source, R.id.dengji4, "field 'dengji4'", ImageView.class);
    target.dengji5 = Utils.findRequiredViewAsType(source, R.id.dengji5, "field 'dengji5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhedie, "field 'zhedie' and method 'onViewClicked'");
    target.zhedie = Utils.castView(view, R.id.zhedie, "field 'zhedie'", ImageView.class);
    zhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.daohang, "field 'daohang' and method 'onViewClicked'");
    target.daohang = Utils.castView(view, R.id.daohang, "field 'daohang'", RelativeLayout.class);
    daohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tishi gets no listener; only the six views that have a matching View field in this binding
    // respond to clicks through it.
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    // Any lookup that throws stops construction there, leaving later fields null and their
    // listeners unset.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengneiOrderDetailActivity target = this.target;
    // Clearing target before the fields makes a second call fail here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three activity fields are nulled, so the activity no longer holds its views after
    // unbind.
    target.statusBarView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.ivBaojing = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.map = null;
    target.photo = null;
    target.nickname = null;
    target.dengji1 = null;
    target.dengji2 = null;
    target.dengji3 = null;
    target.dengji4 = null;
    target.dengji5 = null;
    target.phone = null;
    target.zhedie = null;
    target.addTime = null;
    target.departure = null;
    target.destination = null;
    target.xiangqing = null;
    target.daohang = null;
    target.tishi = null;
    target.sure = null;

    // Removing each listener breaks the view-to-activity reference captured by the anonymous
    // listener; the view copies are then dropped as well.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivBaojingView.setOnClickListener(null);
    ivBaojingView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    zhedieView.setOnClickListener(null);
    zhedieView = null;
    daohangView.setOnClickListener(null);
    daohangView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
